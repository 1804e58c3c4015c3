/*
 * Test fixtures that implement the tag, role, org and authorized-user contracts as plain holders,
 * plus factories for Company objects and a sample user. User returns fixed identity values and
 * exposes its companies, roles and orgs as public mutable collections that callers fill directly.
 * Its typed getters hand back those same collections through unchecked casts. sampleUser is
 * arranged so that a tax number repeats, tag keys collide and one role has id 1. main prints the
 * resulting JSON and the derived values.
 */
package com.calnelor.tenantsecurity.domain;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 示例：调用方实现用户上下文，并使用库提供的公司信息
 */
public class Example {

    /**
     * 调用方的标签
     */
    public static class Tag implements ITag {

        private final String key;

        private final String value;

        public Tag(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * 调用方的角色
     */
    public static class Role implements IRole {

        private final long id;

        private final List<ITag> tags;

        /**
         * Copies the varargs into an ArrayList, so the tag list can grow and is separate from the
         * caller's array; getTags returns that live list uncopied.
         */
        public Role(long id, ITag... tags) {
            this.id = id;
            this.tags = new ArrayList<>(Arrays.asList(tags));
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public List<ITag> getTags() {
            return tags;
        }
    }

    /**
     * 调用方的组织
     */
    public static class Org implements IOrg {

        private final List<ITag> tags;

        /**
         * As in Role, the tags are copied into a list that getTags returns uncopied.
         */
        public Org(ITag... tags) {
            this.tags = new ArrayList<>(Arrays.asList(tags));
        }

        @Override
        public List<ITag> getTags() {
            return tags;
        }
    }

    /**
     * 调用方的登录用户
     */
    @SuppressWarnings("unchecked")
    public static class User implements IAuthorizedUser {

        /**
         * Public and final so tests and sampleUser add to them directly; LinkedHashSet keeps
         * insertion order, so the first company added is the first one iterated.
         */
        public final Set<Company> companies = new LinkedHashSet<>();

        /**
         * Role does not override equals, so two Role objects with the same id both stay in this
         * set.
         */
        public final Set<Role> roles = new LinkedHashSet<>();

        public final List<Org> orgs = new ArrayList<>();

        @Override
        public String getLoginId() {
            return "zhangsan";
        }

        @Override
        public String token() {
            return "jwt";
        }

        @Override
        public long getId() {
            return 10L;
        }

        @Override
        public long getTenantId() {
            return 20L;
        }

        @Override
        public String getTenantCode() {
            return "T20";
        }

        @Override
        public String getTenantName() {
            return "示例租户";
        }

        @Override
        public long getAccountId() {
            return 30L;
        }

        @Override
        public String getUsername() {
            return "张三";
        }

        @Override
        public String getMobile() {
            return "13800000000";
        }

        @Override
        public String getEmail() {
            return "zhangsan@example.com";
        }

        @Override
        public String getUserCode() {
            return "U10";
        }

        @Override
        public Set<Long> getTenantIds() {
            return Collections.singleton(20L);
        }

        /**
         * Unchecked cast: the caller picks C, and a type other than Company fails only with a
         * ClassCastException when an element is used as that type.
         */
        @Override
        public <C extends ICompany> Set<C> getCompanies() {
            return (Set<C>) companies;
        }

        @Override
        public <R extends IRole> Set<R> getRoles() {
            return (Set<R>) roles;
        }

        @Override
        public <PC extends ICompany> Set<PC> getParentCompanies() {
            return Collections.emptySet();
        }

        @Override
        public <O extends IOrg> List<O> getOrgs() {
            return (List<O>) orgs;
        }

        @Override
        public <O extends IOrg> List<O> getCurrentOrgs() {
            // Returns the same list as getOrgs, so current and all orgs never differ here.
            return (List<O>) orgs;
        }

        @Override
        public <G extends IGroup> Set<G> getGroups() {
            return Collections.emptySet();
        }

        @Override
        public Set<String> getResourceCodes() {
            return Collections.singleton("order:view");
        }

        @Override
        public List<Long> getAppIds() {
            return Collections.singletonList(40L);
        }
    }

    /**
     * orgId, orgCode and name are all derived from companyId, e.g. company(2L, "T") gives orgId 3,
     * orgCode ORG2 and name 公司2. A companyId of Long.MAX_VALUE would wrap orgId to Long.MIN_VALUE.
     */
    public static Company company(long companyId, String taxNum) {
        Company company = new Company();
        company.setCompanyId(companyId);
        company.setTaxNum(taxNum);
        company.setOrgId(companyId + 1);
        company.setOrgCode("ORG" + companyId);
        company.setCompanyName("公司" + companyId);
        return company;
    }

    /**
     * 三家公司（两家税号相同），组织与角色的标签有相同的键，另有 id 为 1 的角色
     */
    public static User sampleUser() {
        User user = new User();
        // Three distinct ids are all kept, but the first two share a tax number.
        user.companies.add(company(9007199254740993L, "91110000A"));
        user.companies.add(company(2L, "91110000A"));
        user.companies.add(company(3L, "91310000B"));
        // The org and the role both tag level with different values, to show which source wins.
        user.orgs.add(new Org(new Tag("region", "north"), new Tag("level", "org")));
        user.roles.add(new Role(7L, new Tag("level", "role")));
        // A role with id 1 is what the tests expect to make this user an admin.
        user.roles.add(new Role(1L));
        return user;
    }

    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        User user = sampleUser();
        // Prints the first company in insertion order, the one with id 9007199254740993.
        System.out.println(mapper.writeValueAsString(user.companies.iterator().next()));
        System.out.println(mapper.writeValueAsString(user));
        System.out.println(user.getTaxNums());
        System.out.println(user.getTags());
        System.out.println(user.isAdmin());
    }
}
