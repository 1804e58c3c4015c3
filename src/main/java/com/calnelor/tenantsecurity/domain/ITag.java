/*
 * Serializable contract for a key/value pair whose two parts are plain strings.
 */
package com.calnelor.tenantsecurity.domain;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 标签信息
 */
public interface ITag extends Serializable {

    @ApiModelProperty("标签键")
    String getKey();

    @ApiModelProperty("标签值")
    String getValue();
}
