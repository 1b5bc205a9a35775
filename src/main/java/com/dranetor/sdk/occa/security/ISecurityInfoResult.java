/*
 * Declares a result that holds arrays of admin rights, roles and limits from the infostore
 * package.
 */
package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.occa.infostore.ISecurityLimitAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRightAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;

public interface ISecurityInfoResult
{
    ISecurityRightAdmin[] getRights();
    ISecurityRoleAdmin[] getRoles();
    ISecurityLimitAdmin[] getLimits();
}
