/*
 * Holds one company's ids, tax number, org code and name as a mutable bean implementing ICompany,
 * with Swagger annotations documenting each field. Identity is the company id alone: two instances
 * with the same id but different names or tax numbers are equal and hash alike, so sets and maps
 * keep only one of them.
 */
package com.calnelor.tenantsecurity.domain;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 公司信息
 */
public class Company implements ICompany {

    @ApiModelProperty("公司id")
    protected long companyId;

    @ApiModelProperty("税号")
    protected String taxNum;

    @ApiModelProperty("组织id")
    protected long orgId;

    @ApiModelProperty("组织代码")
    protected String orgCode;

    @ApiModelProperty("公司名称")
    protected String companyName;

    /**
     * Jackson writes the id as a JSON string rather than a number, so JavaScript clients, whose
     * numbers lose precision above 2^53, still read large ids exactly; getOrgId is serialized the
     * same way.
     */
    @Override
    @JsonSerialize(using = ToStringSerializer.class)
    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    @Override
    public String getTaxNum() {
        return taxNum;
    }

    @Override
    @JsonSerialize(using = ToStringSerializer.class)
    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    @Override
    public String getOrgCode() {
        return orgCode;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison means an instance of a subclass is never equal to a plain
        // Company, even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Company company = (Company) o;
        return companyId == company.companyId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(companyId);
    }

    @Override
    public String toString() {
        return "Company{"
                + "companyId=" + companyId
                + ", taxNum='" + taxNum + '\''
                + ", orgId=" + orgId
                + ", orgCode='" + orgCode + '\''
                + ", companyName='" + companyName + '\''
                + '}';
    }
}
