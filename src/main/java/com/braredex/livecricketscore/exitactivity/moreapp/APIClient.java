package com.braredex.livecricketscore.exitactivity.moreapp;

import g.a0;
import g.c0;
import g.f0;
import g.j0;
import g.j_2;
import g.l0;
import g.o0.h.f_2;
import g.z;

import h.h_2;

import j.d0;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

public class APIClient {

    public static d0 getClient() {
        c0.b_2 httpClient = new c0.b_2();

        httpClient.d.add(new z() {
            @Override
            public j0 intercept(z.a chain) {

                f0 request = ((f_2) chain).e;
                j0 response = ((f_2) chain).a(request);
                getResponseString(response);

                return response;
            }
        });

        c0 client = new c0(httpClient);


        d0.b_2 retrofitBuilder = new d0.b_2();
        retrofitBuilder.a("http://203.0.113.10/");
        j.i0.a.a converterFactory = j.i0.a.a.c();
        retrofitBuilder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
        retrofitBuilder.b = Objects.requireNonNull((j_2.a) Objects.requireNonNull(client, "client == null"), "factory == null");


        return retrofitBuilder.b();
    }

    public static String getResponseString(j0 response) {
        String responseString="";
        l0 body = response.q;
        h_2 source = body.n();
        try {
            source.m(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        h.f_2 buffer = source.b();

        Charset charset = Charset.forName("UTF-8");
        a0 contentType = body.h();
        if (contentType != null) {
            charset = Charset.forName("UTF-8");

            try {
                charset = contentType.c != null ? Charset.forName(contentType.c) : charset;
            } catch (IllegalArgumentException e) {
            }
        }

        if (charset != null) {
            h.f_2 bufferCopy = buffer.clone();
            try {
                responseString = bufferCopy.c0(bufferCopy.l, charset);
            } catch (EOFException e) {
                throw new AssertionError(e);
            }
        } else responseString =  " ";


        return responseString;

    }


}
