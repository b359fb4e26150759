/*
 * Single-argument callback that sends a text message as a YandexMetrica analytics event named
 * Message. It requires the activity's post to be set and reads the installed version name of the
 * com.mojang.minecraftpe package. The event's parameters are the post's category, id and title,
 * that version, and the message.
 */
package com.ralnefen.craft.master.ui.activity.download;

import android.content.pm.PackageInfo;

import functions.Callback;

import com.ralnefen.craft.master.App;
import com.yandex.metrica.YandexMetrica;

import model.Post;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class ReportMessage extends Lambda implements Callback {
    public final ActivityDownload activity;

    public ReportMessage(ActivityDownload activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument is cast to String and checked for null, and an unset post is reported
        // through NullChecks.throwUninitialized before any package lookup runs.
        String message = (String) argument;
        NullChecks.checkParameterNotNull("message", message);
        if (this.activity.post == null) {
            NullChecks.throwUninitialized("post");
        }

        PackageInfo packageinfo;
        // The version looked up here is not used; it is read again below.
        try {
            App.ToastHelper companion = App.Companion;
            packageinfo = App.ToastHelper.getApp().getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
            NullChecks.checkExpressionNotNull("App.app.getPackageManage…m.mojang.minecraftpe\", 0)", packageinfo);
            NullChecks.checkExpressionNotNull("packageInfo.versionName", packageinfo.versionName);
        } catch (Exception exception) {
        }

        String version;
        try {
            App.ToastHelper companion = App.Companion;
            packageinfo = App.ToastHelper.getApp().getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
            NullChecks.checkExpressionNotNull("App.app.getPackageManage…m.mojang.minecraftpe\", 0)", packageinfo);
            version = packageinfo.versionName;
            NullChecks.checkExpressionNotNull("packageInfo.versionName", version);
        } catch (Exception exception) {
            // If the package is not installed or the lookup throws, the event is still reported,
            // with an empty Version.
            version = "";
        }

        Post p = this.activity.post;
        if (p == null) {
            NullChecks.throwUninitialized("post");
        }

        // A LinkedHashMap keeps the parameters in insertion order: Category, Id, Title, Version,
        // Message.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Category", p.category);
        params.put("Id", p.id);
        params.put("Title", p.title);
        params.put("Version", version);
        params.put("Message", message);
        YandexMetrica.reportEvent("Message", params);
        return Unit.INSTANCE;
    }
}
