/*
 * Exercises library-level parts of the app one call site at a time under Robolectric: the ad
 * overlay launcher, its page-listener masks and side calls, a radio button's theme tint, the
 * theme-reading material helpers, a notification action, the function and cursor wrappers, and the
 * post list's trailing native ad row. Each test builds its own inputs through constructors or
 * static calls and checks the result on Robolectric shadows, such as the next started activity,
 * rather than through a running app. The ad opener's calls pile up in a static list shared by all
 * tests, so the tests read only its last entry.
 */
package com.ralnefen.craft.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.MatrixCursor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.overlay.OverlayLauncher;
import app.binding.NativeAdItemBinding;
import app.dialog.DialogCornerRadiusProvider;
import app.download.CursorMapper;
import app.download.FunctionWrapper;
import app.download.WrapperAdapter;
import app.theme.ElevationOverlayConfig;
import app.theme.ThemeOverlayWrapper;
import app.viewer.PostsAdapter;
import flags.SettingsProvider;
import functions.Callback;
import io.reactivex.Observable;
import kotlin.Unit;
import launcher.AdOpener;
import launcher.AdRequestParams;
import material.MaterialRadioButton;
import model.Post;
import notification.ActionBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad overlay, the native ad row and the library-level parts, each through its caller. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * The Robolectric application; activities started from it are recorded on its shadow, which
     * the overlay tests read back with getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Views and helpers that resolve theme attributes need the app theme, which the bare
     * application context does not carry, so they are built on this wrapper.
     */
    private final Context themed = new ContextThemeWrapper(app, R.style.AppTheme);

    /**
     * Builds an overlay parcel from a mode and a target, with useClientJar switched on; the first
     * test sees that setting come back as the intent's useClientJar extra, and each test then sets
     * only the fields its path reads.
     */
    private static AdOverlayInfoParcel parcel(int mode, Object target) {
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        parcel.k = mode;
        parcel.c = target;
        parcel.m = new AdOverlayInfoParcel.VersionInfo();
        parcel.m.useClientJar = true;
        return parcel;
    }

    @Test
    public void theOverlayStartsTheAdActivityExceptInDirectMode() {
        // Mode 1 launched from the application context: the intent names the ad activity, carries
        // the client-jar and overlay-opened flags, and holds the parcel in a bundle stored under
        // the same key as the parcel inside it.
        AdOverlayInfoParcel parcel = parcel(1, null);
        OverlayLauncher.launchOverlay(app, parcel, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("com.google.android.gms.ads.internal.overlay.useClientJar", false));
        assertTrue(intent.getBooleanExtra("shouldCallOnOverlayOpened", false));
        // assertSame checks that the very parcel object passed in comes back out of the bundle.
        assertSame(parcel, intent.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo")
                .getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo"));
        // Launched from the application context the intent has FLAG_ACTIVITY_NEW_TASK; the launch
        // from an activity below has none.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Mode 4 with a non-null target still starts the activity here, while the next test's mode
        // 4 parcel has no target and takes the direct path.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OverlayLauncher.launchOverlay(activity, parcel(4, new Object()), false);
        Intent fromActivity = shadowOf(activity).getNextStartedActivity();
        // With a default of true this passes only if the extra is present and set to false,
        // matching the false third argument.
        assertFalse(fromActivity.getBooleanExtra("shouldCallOnOverlayOpened", true));
        assertEquals(0, fromActivity.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void directModeTellsTheCallbacksThenTheSinkAndOpensTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Records the order in which the parcel's two lambdas run; the assertion expects the
        // callbacks one before the sink one.
        List<String> told = new ArrayList<>();
        AdOverlayInfoParcel parcel = parcel(4, null);
        parcel.b = () -> told.add("callbacks");
        parcel.y = () -> told.add("sink");
        parcel.d = () -> activity;
        parcel.i = "extra";
        // With request params asking for the activity context, the opener's recorded call gets the
        // supplied activity, the params themselves, the extra string and the params' tag, in that
        // order, and no activity is started.
        parcel.a = new AdRequestParams();
        parcel.a.useActivityContext = true;
        parcel.a.tag = "tag";
        OverlayLauncher.launchOverlay(app, parcel, true);
        assertEquals(List.of("callbacks", "sink"), told);
        // The opener records each call as an array of its arguments, so the last entry belongs to
        // this launch.
        Object[] opened = AdOpener.opened.get(AdOpener.opened.size() - 1);
        assertSame(activity, opened[0]);
        assertSame(parcel.a, opened[1]);
        assertEquals("extra", opened[2]);
        assertEquals("tag", opened[3]);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Without request params the opener gets the context passed to the launcher, here the
        // application, and a null tag.
        parcel.a = null;
        OverlayLauncher.launchOverlay(app, parcel, true);
        Object[] withoutParams = AdOpener.opened.get(AdOpener.opened.size() - 1);
        assertSame(app, withoutParams[0]);
        assertNull(withoutParams[3]);
    }

    @Test
    public void theMaskDropsThePageListenersAndTheAdapterHandsOnPageEvents() {
        // A three-page pager with plain views as pages, so setCurrentItem(2) below has a page to
        // select.
        ViewPager pager = new ViewPager(themed);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        List<Integer> selected = new ArrayList<>();
        // The returned adapter shows which listener a mask keeps: under mask 2 its listener is
        // null, under mask 4 its callback.
        assertNull(OverlayLauncher.addOnPageChangeListener(pager, selected::add, (position, offset) -> { }, 2).listener);
        assertNull(OverlayLauncher.addOnPageChangeListener(pager, selected::add, (position, offset) -> { }, 4).callback);
        // Mask 0 with a null second listener still adds the first one to the pager.
        OverlayLauncher.addOnPageChangeListener(pager, selected::add, null, 0);
        // Jumping to page 2 without smooth scrolling fires one page-selected event for each added
        // adapter that kept its listener.
        pager.setCurrentItem(2, false);
        // The adapters of masks 4 and 0 kept the listener; the one of mask 2 did not.
        assertEquals(List.of(2, 2), selected);
    }

    @Test
    public void theLaunchersOtherCallsWorkAsWritten() {
        // get reads the provider's current setting on each call, so swapping it between calls
        // shows through.
        SettingsProvider.INSTANCE.current = new SettingsProvider.Setting("first");
        assertEquals("first", OverlayLauncher.INSTANCE.get());
        SettingsProvider.INSTANCE.current = new SettingsProvider.Setting("second");
        assertEquals("second", OverlayLauncher.INSTANCE.get());
        // The ends of the range: 0 gives 1 and 6 gives 7, while 7, just past the top, and -1,
        // below the bottom, both give 0.
        assertEquals(1, OverlayLauncher.indexToCode(0));
        assertEquals(7, OverlayLauncher.indexToCode(6));
        assertEquals(0, OverlayLauncher.indexToCode(7));
        assertEquals(0, OverlayLauncher.indexToCode(-1));
        // Robolectric runs the test body on the main looper's thread, so this holds here.
        assertTrue(OverlayLauncher.isMainThread());
        List<String> done = new ArrayList<>();
        // onAction calls the given Destroyable at once and add runs its runnable at once, so both
        // entries are in the list, in call order, before the assertion.
        OverlayLauncher.INSTANCE.onAction((adcore.Destroyable) () -> done.add("destroyed"));
        OverlayLauncher.INSTANCE.add(() -> done.add("activated"));
        assertEquals(List.of("destroyed", "activated"), done);
        // create hands out a new object on each call rather than a shared one.
        assertNotSame(OverlayLauncher.INSTANCE.create(), OverlayLauncher.INSTANCE.create());
        // Each of these three calls must throw UnsupportedOperationException; the fail() after run
        // catches one that returns normally.
        for (Runnable call : new Runnable[] {OverlayLauncher.INSTANCE::end, () -> OverlayLauncher.INSTANCE.handle(new adcore.Request()),
                () -> OverlayLauncher.INSTANCE.create(1, 2)}) {
            try {
                call.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        assertEquals(2, OverlayLauncher.MaterialRadioButtonAttrs.length);
        assertEquals("SEALED", OverlayLauncher.SealedState.toString());
    }

    /**
     * Gives each button its own activity with the app theme and puts it in that activity's content
     * view before its tint is read.
     */
    private MaterialRadioButton attachedRadioButton(AttributeSet attrs) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        MaterialRadioButton button = new MaterialRadioButton(activity, attrs);
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(button);
        return button;
    }

    @Test
    public void aRadioButtonTintsFromTheThemeByStateUnlessItsXmlSetsATint() {
        // With useMaterialThemeColors and no tint in XML the tint list comes from theme colours:
        // checked and enabled gives colorControlActivated, enabled alone gives colorOnSurface
        // layered over colorSurface at 0.54, and checked but not enabled the same layer at 0.38.
        MaterialRadioButton button = attachedRadioButton(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build());
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        int activated = MaterialColors.getColor(button, androidx.appcompat.R.attr.colorControlActivated);
        int surface = MaterialColors.getColor(button, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface);
        assertEquals(activated, tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), tint.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), tint.getColorForState(new int[] {android.R.attr.state_checked}, 0));

        // An explicit buttonTint in the attributes wins over the theme tint, so the list's default
        // colour is the given one.
        MaterialRadioButton red = attachedRadioButton(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").addAttribute(R.attr.buttonTint, "#ffff0000").build());
        assertEquals(0xffff0000, CompoundButtonCompat.getButtonTintList(red).getDefaultColor());
    }

    @Test
    public void theMaterialHelpersReadTheTheme() {
        // The attribute names a theme overlay style, so wrapContext returns a wrapper whose theme
        // resource is that style.
        AttributeSet overlay = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlayWrapper.wrapContext(themed, overlay, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // A context that is already a wrapper comes back unchanged, so wrapping twice does not
        // stack overlays.
        assertSame(wrapped, ThemeOverlayWrapper.wrapContext(wrapped, overlay, 0, 0));
        // With no overlay attribute the given context is returned as it is.
        assertSame(themed, ThemeOverlayWrapper.wrapContext(themed, Robolectric.buildAttributeSet().build(), 0, 0));

        // The config reads colorSurface from the theme and the display density from the resources
        // when it is built.
        ElevationOverlayConfig config = new ElevationOverlayConfig(themed);
        assertEquals(MaterialColors.getColor(themed, R.attr.colorSurface, 0), config.surfaceColor);
        assertEquals(app.getResources().getDisplayMetrics().density, config.density, 0f);

        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // On the app theme the provider returns the dialog library's default corner radius
        // dimension.
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        assertEquals(app.getResources().getDimension(R.dimen.md_dialog_default_corner_radius), new DialogCornerRadiusProvider(dialog).invoke());
    }

    @Test
    public void anActionHasTheCodesIconItsTitleCutToTheLimitAndTheDefaults() {
        // The pending intent is only compared by identity below.
        PendingIntent intent = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // A 6000-character title comes back cut to 5120 characters.
        ActionBuilder action = new ActionBuilder("a".repeat(6000), intent);
        assertEquals(R.drawable.ic_notification, action.icon.getResId());
        assertEquals(2131165296, action.iconType);
        assertEquals(5120, action.title.length());
        assertSame(intent, action.actionIntent);
        // The builder's defaults: generated replies allowed and user interface shown, neither
        // contextual nor needing authentication, and no remote inputs.
        assertTrue(action.allowGeneratedReplies && action.showsUserInterface);
        assertFalse(action.isContextual || action.isAuthenticationRequired);
        assertNull(action.remoteInputs);
    }

    @Test
    public void theWrappersHandOnToTheirFunctionAndTheCursorIsGroupedById() {
        // Collects every value the function is called with, across both wrapper classes and the
        // cursor mapper.
        List<Object> got = new ArrayList<>();
        // The intersection cast makes the lambda also serializable, so it can be passed as the
        // Serializable the cursor mapper takes below; it returns an Observable for strings and a
        // one-item list otherwise, so each apply can be told apart by result type.
        Callback function = (Callback & java.io.Serializable) value -> {
            got.add(value);
            return value instanceof String ? Observable.just(value) : List.of(value);
        };
        // For kinds 0, 1, 3 and 5 both wrappers hand the accepted value to the function, so each
        // kind shows up twice, in loop order.
        for (int kind : new int[] {0, 1, 3, 5}) {
            new FunctionWrapper(kind, function).accept(kind);
            new WrapperAdapter(kind, function).accept(kind);
        }
        // Kind 1 of the cursor mapper hands its value on as well, giving the last entry.
        new CursorMapper(1, (java.io.Serializable) function).accept("cursor");
        assertEquals(List.of(0, 0, 1, 1, 3, 3, 5, 5, "cursor"), got);
        // apply returns what the function returns: a string gives an Observable, and 7 gives the
        // list of 7.
        assertTrue(new FunctionWrapper(0, function).apply("source") instanceof Observable);
        assertEquals(List.of(7), new WrapperAdapter(0, function).apply(7));
        assertTrue(new WrapperAdapter(1, function).apply("source") instanceof Observable);

        r7.c_2 crashlytics = new r7.c_2();
        r7.a_2 component = new r7.a_2() { };
        // With kind 2 the adapter passes the supplier on to the wrapped object, and the same
        // component comes back out of it.
        new WrapperAdapter(2, crashlytics).b(() -> component);
        assertSame(component, crashlytics.b.get());

        // Three rows over two ids: the mapper groups the key and value of each row into a set per
        // id, so id 1 gets two entries and id 2 one.
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "key", "value"});
        cursor.addRow(new Object[] {1L, "a", "x"});
        cursor.addRow(new Object[] {1L, "b", "y"});
        cursor.addRow(new Object[] {2L, "a", "x"});
        HashMap<Long, Set<f4.v.b_2>> rows = new HashMap<>();
        // Kind 2 of the mapper fills the map it was built with while applying to the cursor.
        new CursorMapper(2, rows).apply(cursor);
        assertEquals(Set.of(new f4.v.b_2("a", "x"), new f4.v.b_2("b", "y")), rows.get(1L));
        assertEquals(Set.of(new f4.v.b_2("a", "x")), rows.get(2L));
    }

    @Test
    public void aPostListEndsWithANativeAdRowAndAnAdWithoutItsViewsNamesTheMissingOne() {
        // An empty list has no rows at all; one post gives a count of 2, the post plus the native
        // ad row after it.
        PostsAdapter adapter = new PostsAdapter(post -> Unit.INSTANCE);
        assertEquals(0, adapter.getItemCount());
        adapter.items.add(new Post());
        assertEquals(2, adapter.getItemCount());
        RecyclerView list = new RecyclerView(themed);
        // Position 1, the row after the only post, has the ad view type, and its view holds the ad
        // label and a NativeAdView.
        View ad = adapter.onCreateViewHolder(list, adapter.getItemViewType(1)).itemView;
        assertEquals("Ad", ((TextView) ad.findViewById(R.id.tv_ad)).getText().toString());
        assertTrue(ad.findViewById(R.id.i_ad_view) instanceof NativeAdView);

        // A bare NativeAdView has none of the row's children, so binding it throws a
        // NullPointerException whose message names btn_open by its full resource name.
        try {
            NativeAdItemBinding.bind(new NativeAdView(themed, null));
            fail();
        } catch (NullPointerException missing) {
            assertEquals("Missing required view with ID: com.ralnefen.craft.master:id/btn_open", missing.getMessage());
        }
    }
}
