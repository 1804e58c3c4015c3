/*
 * Serializable organisation contract that exposes only its list of key/value tags.
 */
package com.calnelor.tenantsecurity.domain;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 组织信息
 */
public interface IOrg extends Serializable {

    @ApiModelProperty("标签集合")
    List<ITag> getTags();
}
