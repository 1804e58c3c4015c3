/*
 * Serializable role contract: a primitive long id plus a list of key/value tags.
 */
package com.calnelor.tenantsecurity.domain;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 角色信息
 */
public interface IRole extends Serializable {

    @ApiModelProperty("角色id")
    long getId();

    @ApiModelProperty("标签集合")
    List<ITag> getTags();
}
