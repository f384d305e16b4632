/*
 * Describes the owning account's role, recharge type and quota, nested as Data.user. The only
 * constructor takes all three values, and each has a getter and a setter, although the fields are
 * public and can also be set directly.
 */
package com.telleno.ngage.Bulk.Account.Model;

public class Users {
    public String role;

    public Users(String role, String rechargeType, int quota) {
        this.role = role;
        this.rechargeType = rechargeType;
        this.quota = quota;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public String rechargeType;
    public int quota;
}
