/*
 * Describes the signed-in user's context: identity, tenant, token, and the companies, roles, orgs
 * and groups the user belongs to, with each element type only required to extend its interface.
 * The default methods derive values from those getters alone: tax numbers from companies, a merged
 * tag map from orgs and roles, and the admin flag from role ids. Tax numbers, tags and resource
 * codes are annotated to stay out of JSON output.
 */
package com.calnelor.tenantsecurity.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 用户上下文信息
 */
@ApiModel(description = "用户上下文信息")
public interface IAuthorizedUser extends Serializable {

    @ApiModelProperty("登录id")
    String getLoginId();

    @ApiModelProperty("jwt token")
    String token();

    @ApiModelProperty("用户ID")
    long getId();

    @ApiModelProperty("租户ID")
    long getTenantId();

    @ApiModelProperty("租户编码")
    String getTenantCode();

    @ApiModelProperty("租户名称")
    String getTenantName();

    @ApiModelProperty("登录账号id")
    long getAccountId();

    @ApiModelProperty("登录用户名")
    String getUsername();

    @ApiModelProperty("手机")
    String getMobile();

    @ApiModelProperty("邮箱")
    String getEmail();

    @ApiModelProperty("用户code")
    String getUserCode();

    @ApiModelProperty("租户id集合")
    Set<Long> getTenantIds();

    @ApiModelProperty("公司集合")
    <C extends ICompany> Set<C> getCompanies();

    @ApiModelProperty("用户角色id集合")
    <R extends IRole> Set<R> getRoles();

    @ApiModelProperty("最近的上一级公司集合")
    <PC extends ICompany> Set<PC> getParentCompanies();

    @ApiModelProperty("下级组织集合")
    <O extends IOrg> List<O> getOrgs();

    @ApiModelProperty("所在组织集合")
    <O extends IOrg> List<O> getCurrentOrgs();

    @ApiModelProperty("用户组集合")
    <G extends IGroup> Set<G> getGroups();

    @JsonIgnore
    @ApiModelProperty("用户资源码")
    Set<String> getResourceCodes();

    @ApiModelProperty("所在租户开启的应用id集合")
    List<Long> getAppIds();

    @JsonIgnore
    @ApiModelProperty("公司税号集合")
    default Set<String> getTaxNums() {
        // Returns null, not an empty set, when there are no companies, so callers must null-check;
        // companies sharing a tax number yield one entry.
        if (getCompanies() == null || getCompanies().isEmpty()) {
            return null;
        }
        return getCompanies().stream().map(ICompany::getTaxNum).collect(Collectors.toSet());
    }

    @JsonIgnore
    @ApiModelProperty("标签集合")
    default Map<String, String> getTags() {
        // Org tags are put first and role tags after, so on a shared key the role's value wins:
        // org region=east then role region=west leaves region=west. Among roles, which value wins
        // depends on the set's iteration order.
        Map<String, String> allTags = new HashMap<>();
        if (getOrgs() != null && !getOrgs().isEmpty()) {
            getOrgs().stream()
                    .filter(org -> org.getTags() != null && !org.getTags().isEmpty())
                    .forEachOrdered(org -> org.getTags()
                            .forEach(tag -> allTags.put(tag.getKey(), tag.getValue())));
        }
        if (getRoles() != null && !getRoles().isEmpty()) {
            getRoles().stream()
                    .map(IRole::getTags)
                    .filter(tags -> tags != null && !tags.isEmpty())
                    .forEachOrdered(tags -> tags.forEach(tag -> allTags.put(tag.getKey(), tag.getValue())));
        }
        return allTags;
    }

    @ApiModelProperty("是否是超级管理员")
    default boolean isAdmin() {
        // Admin means any role has id 1; a user with roles 1 and 7 is admin, while one with no
        // roles or a null set is not.
        if (getRoles() == null || getRoles().isEmpty()) {
            return false;
        }
        return getRoles().stream().anyMatch(role -> role.getId() == 1L);
    }
}
