/*
 * Application singleton that sets up the libraries at start-up and routes every HTTP stack through
 * one URL rewrite. onCreate stores the instance and reads an optional server address. It wires
 * rewrite into an OkHttp interceptor shared by OkGo and OkHttpUtils, into Volley's HurlStack URL
 * rewriter and into a Glide loader for GlideUrl. addToRequestQueue then uses that Volley queue.
 * getInstance returns null until onCreate has run.
 */
package com.zaldavan.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.simascaffold.album.MediaLoader;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The application: sets up storage, logging, routing, the HTTP clients, push and the album.
 * The system property "parking.server" (e.g. http://127.0.0.1:8080) points every request at that
 * server instead of the hosts named in the code.
 */
public class ApplicationController extends Application {

    private static ApplicationController instance;
    private RequestQueue requestQueue;
    private HttpUrl server;

    public static synchronized ApplicationController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first, because code such as GDLocationUtil and AMapUtil reads
        // getInstance.
        instance = this;
        String address = System.getProperty("parking.server");
        // An unset or empty property, or one HttpUrl cannot parse, leaves server null, and every
        // URL then stays unchanged.
        server = TextUtils.isEmpty(address) ? null : HttpUrl.parse(address);

        Hawk.init(this).build();
        Logger.addLogAdapter(new AndroidLogAdapter());
        Utils.init(this);
        ARouter.init(this);

        // One client with the rewrite interceptor serves both OkGo and OkHttpUtils, so both send
        // to the configured server.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(rewrite(chain.request().url())).build()))
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        OkHttpUtils.initClient(client);
        // HurlStack's URL rewriter receives a string; a string that does not parse is passed
        // through as is.
        requestQueue = Volley.newRequestQueue(this, new HurlStack(url -> {
            HttpUrl parsed = HttpUrl.parse(url);
            return parsed == null ? url : rewrite(parsed).toString();
        }));
        Glide.get(this).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        // Glide fetches through HttpUrlFetcher; a URL that does not parse keeps
                        // the original model.
                        HttpUrl url = HttpUrl.parse(model.toStringUrl());
                        return new HttpUrlFetcher(url == null ? model : new GlideUrl(rewrite(url).toString()));
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });

        JPushInterface.init(this);
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new MediaLoader()).build());
    }

    /**
     * The same path and query on the configured server; unchanged when none is configured.
     */
    private HttpUrl rewrite(HttpUrl url) {
        if (server == null || url == null) {
            return url;
        }
        // Only scheme, host and port are replaced; path, query and fragment stay, so the same
        // endpoint is called on the configured server.
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    /**
     * Requests added here go through the rewriting HurlStack; onCreate must have run first,
     * because the queue is created there.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        requestQueue.add(req);
    }
}
