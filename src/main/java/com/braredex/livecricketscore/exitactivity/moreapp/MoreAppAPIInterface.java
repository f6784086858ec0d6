/*
 * Declares one form-encoded POST to console/api/api.php that sends account_name and parses the
 * reply into a MoreAppList.
 */
package com.braredex.livecricketscore.exitactivity.moreapp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MoreAppAPIInterface {

    @FormUrlEncoded
    @POST("console/api/api.php")
    Call<MoreAppList> getMoreAppList(@Field("account_name") String accountName);
}
