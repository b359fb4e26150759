/*
 * One object serving three callback roles chosen by what its target holds: as a Consumer or
 * flatMap Function it forwards to a Kotlin function, and as a permission dialog button listener it
 * opens the system app-details settings screen for this app. The caller must pair the role with
 * the target type, since each method casts the target without checking.
 */
package app.download;

import android.content.Intent;
import android.net.Uri;

import com.ralnefen.craft.master.ui.activity.splash.ActivitySplash;
import com.karumi.dexter.listener.OnDialogButtonClickListener;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import permission.PermissionHelper;
import kotlin.jvm.functions.Function1;

public final class OpenSettingsClickListener implements Function, Consumer, OnDialogButtonClickListener {
    public final java.lang.Object target;
    public final int kind;
    
    public OpenSettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public void accept(Object o) {
        // Each kind invokes the function with the item, so kind selects a branch but not a
        // different behaviour.
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) target;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            case 2: {
                Function1 callback = (Function1) target;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            default: {
                Function1 callback = (Function1) target;
                int screenId = ActivitySplash.screenId;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
        }
    }
    
    @Override
    public Object apply(java.lang.Object o) {
        java.lang.Object tmp0 = this.target;
        dc.i_2.f("$tmp0", tmp0);
        return (ObservableSource)((Function1)tmp0).invoke(o);
    }
    
    @Override
    public void onClick() {
        // The target must be a PermissionHelper here; the package name of its activity builds the
        // package URI that points the settings screen at this app.
        PermissionHelper this$0 = (PermissionHelper) this.target;
        dc.i_2.f("this$0", this$0);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", this$0.activity.getPackageName(), null);
        dc.i_2.e("fromParts(\"package\", activity.packageName, null)", uri);
        intent.setData(uri);
        this$0.activity.startActivity(intent);
    }
}
