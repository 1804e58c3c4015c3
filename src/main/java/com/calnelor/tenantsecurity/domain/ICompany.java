/*
 * Getter-only company contract: long ids and string fields, Serializable, with each property
 * described for Swagger API documentation.
 */
package com.calnelor.tenantsecurity.domain;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 公司信息
 */
public interface ICompany extends Serializable {

    @ApiModelProperty("公司id")
    long getCompanyId();

    @ApiModelProperty("税号")
    String getTaxNum();

    @ApiModelProperty("组织id")
    long getOrgId();

    @ApiModelProperty("组织代码")
    String getOrgCode();

    @ApiModelProperty("公司名称")
    String getCompanyName();
}
