/*
 * Posts the app key as a form field to fetch the encrypted server list.
 */
package app.ads.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("api/servers.php")
    Call<EncryptedResponse> getServers(@Field("app_key") String appKey);
}
