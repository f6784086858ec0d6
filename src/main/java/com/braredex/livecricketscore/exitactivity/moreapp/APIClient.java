/*
 * Builds a Retrofit client for the more-apps backend, with Gson converting JSON replies. Its
 * OkHttp interceptor reads every response body into a string before passing the response on.
 * getClient creates a new OkHttpClient and Retrofit on each call, and getResponseString does the
 * reading.
 */
package com.braredex.livecricketscore.exitactivity.moreapp;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

public class APIClient {

    public static Retrofit getClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                Request request = chain.request();
                Response response = chain.proceed(request);
                // getResponseString reads a clone of the buffered bytes, so the body handed on to
                // Gson is still unread.
                getResponseString(response);

                return response;
            }
        });

        OkHttpClient client = httpClient.build();


        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The backend's address is a setting ("moreapps.url"), defaulting to the maker's server.
        retrofitBuilder.baseUrl(System.getProperty("moreapps.url", "http://203.0.113.10/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(client);


        return retrofitBuilder.build();
    }

    public static String getResponseString(Response response) {
        String responseString="";
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            // A read failure is only printed, and the string is then built from whatever was
            // buffered.
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();

        // UTF-8 is the default, and a charset named in Content-Type replaces it; an unsupported
        // name throws IllegalArgumentException, which is ignored so UTF-8 stays.
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset() != null ? contentType.charset() : charset;
            } catch (IllegalArgumentException e) {
            }
        }

        if (charset != null) {
            Buffer bufferCopy = buffer.clone();
            try {
                // Reading exactly size() bytes from the clone cannot run short, so an EOFException
                // is rethrown as an AssertionError.
                responseString = bufferCopy.readString(bufferCopy.size(), charset);
            } catch (EOFException e) {
                throw new AssertionError(e);
            }
        } else responseString =  " ";


        return responseString;

    }


}
