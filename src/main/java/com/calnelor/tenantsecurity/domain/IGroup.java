package com.calnelor.tenantsecurity.domain;

import java.io.Serializable;

/**
 * 用户组信息
 */
public interface IGroup extends Serializable {
}
