/*
 * Top-level response of the checkBal call: status and message strings plus the instance details in
 * data.
 */
package com.telleno.ngage.Bulk.Account.Model;

public class ApiResponse {
    public String status;
    public String message;
    public Data data;
}
