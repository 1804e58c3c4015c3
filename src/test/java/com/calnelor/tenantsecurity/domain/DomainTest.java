/*
 * JUnit 4 checks built on Example fixtures. They cover the Jackson output of Company and of the
 * sample user, Company equality and toString, and the tax numbers, tag map and admin flag a user
 * derives. A Java serialization round trip is also tested. Each test builds its own objects, so no
 * state carries between tests.
 */
package com.calnelor.tenantsecurity.domain;

import com.calnelor.tenantsecurity.domain.Example.Org;
import com.calnelor.tenantsecurity.domain.Example.Role;
import com.calnelor.tenantsecurity.domain.Example.Tag;
import com.calnelor.tenantsecurity.domain.Example.User;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.*;

/**
 * 领域类型测试
 */
public class DomainTest {

    @Test
    public void companyWritesIdsAsStringsAndEqualsByIdAndClass() throws Exception {
        // 9007199254740993 is 2^53 + 1, which a double cannot hold exactly, and the expected JSON
        // carries every long id as a string; orgId is companyId + 1, as Example.company sets it.
        Company company = Example.company(9007199254740993L, "T1");
        assertEquals("{\"companyId\":\"9007199254740993\",\"taxNum\":\"T1\",\"orgId\":\"9007199254740994\","
                + "\"orgCode\":\"ORG9007199254740993\",\"companyName\":\"公司9007199254740993\"}",
                new ObjectMapper().writeValueAsString(company));
        // This company differs only in tax number, yet it must be equal and hash alike, so
        // equality goes by company id.
        Company sameId = Example.company(9007199254740993L, "T2");
        assertEquals(company, sameId);
        assertEquals(company.hashCode(), sameId.hashCode());
        assertNotEquals(company, Example.company(9007199254740992L, "T1"));
        // An anonymous subclass with the same id must still be unequal, so equality also compares
        // the runtime class.
        Company subclass = new Company() { };
        subclass.setCompanyId(9007199254740993L);
        assertNotEquals(company, subclass);
        assertEquals("Company{companyId=2, taxNum='T', orgId=3, orgCode='ORG2', companyName='公司2'}",
                Example.company(2L, "T").toString());
    }

    @Test
    public void taxNumsAreDistinctOrNull() {
        // Two of the three sample companies share 91110000A, so three tax numbers reduce to two
        // distinct values.
        assertEquals(new HashSet<>(Arrays.asList("91110000A", "91310000B")), Example.sampleUser().getTaxNums());
        // A user with no companies is expected to give null here, not an empty set.
        assertNull(new User().getTaxNums());
    }

    @Test
    public void roleTagsOverrideOrgTags() {
        User user = Example.sampleUser();
        // The org and the role both tag the key level; the role's value must win, while region
        // comes only from the org.
        assertEquals("role", user.getTags().get("level"));
        assertEquals("north", user.getTags().get("region"));
        assertEquals(2, user.getTags().size());
        User untagged = new User();
        untagged.orgs.add(new Org());
        untagged.roles.add(new Role(1L));
        assertTrue(untagged.getTags().isEmpty());
    }

    @Test
    public void adminOnlyWithRoleOfIdOne() {
        assertTrue(Example.sampleUser().isAdmin());
        User user = new User();
        assertFalse(user.isAdmin());
        // Roles with ids 7 and 11, even when tagged, must not make the user an admin.
        user.roles.add(new Role(7L, new Tag("k", "v")));
        user.roles.add(new Role(11L));
        assertFalse(user.isAdmin());
    }

    @Test
    public void userJsonLeavesOutIgnoredFields() throws Exception {
        String json = new ObjectMapper().writeValueAsString(Example.sampleUser());
        assertFalse(json.contains("resourceCodes"));
        assertFalse(json.contains("taxNums"));
        // The check targets only the object form of a tags map; a tags key holding an array is not
        // ruled out.
        assertFalse(json.contains("\"tags\":{"));
        assertTrue(json.contains("\"admin\":true"));
        assertTrue(json.contains("\"companyId\":\"9007199254740993\""));
    }

    @Test
    public void userSurvivesJavaSerialization() throws Exception {
        User user = Example.sampleUser();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(user);
        }
        User copy = (User) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(user.companies, copy.companies);
        assertEquals(user.getTaxNums(), copy.getTaxNums());
        assertEquals(user.getTags(), copy.getTags());
        assertTrue(copy.isAdmin());
    }
}
