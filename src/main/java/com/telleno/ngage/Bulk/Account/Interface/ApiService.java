/*
 * Declares a Retrofit GET call to the checkBal endpoint that sends the token as a query parameter
 * and returns an ApiResponse.
 */
package com.telleno.ngage.Bulk.Account.Interface;

import com.telleno.ngage.Bulk.Account.Model.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    @GET("checkBal")
    Call<ApiResponse> getInstanceDetails(
            @Query("token") String token
    );
}
