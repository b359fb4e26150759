/*
 * Starts a full-screen ad overlay from an AdOverlayInfoParcel, and gathers a set of unrelated
 * shared helpers in one singleton class. launchOverlay takes one of two paths. It either builds an
 * Intent for the Mobile Ads AdActivity that carries the parcel inside a Bundle and starts it
 * through IntentLauncher, or it notifies the parcel's callbacks and hands the request to AdOpener.
 * The other static members are view attribute id arrays, state marker symbols, flags and config
 * objects created once when the class loads, plus small utilities for page listeners, index
 * mapping and main-thread checks. The interface methods keep no state: they act on their argument
 * at once, return a fresh value, do nothing, or throw UnsupportedOperationException.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import adcore.ActionListener;
import adcore.AdEventSink;
import adcore.Callback;
import adcore.Destroyable;
import adcore.Request;
import adcore.Response;
import runtime.NullChecks;
import client.OverlayCallbacks;
import flags.ConfigHolder;
import flags.ConfigStore;
import flags.SettingsProvider;
import globals.AdsGlobals;
import intents.IntentLauncher;
import java.util.LinkedHashMap;
import java.util.List;
import jobs.BooleanFlag;
import launcher.AdOpener;
import launcher.AdRequestParams;
import lifecycle.ItemCallback;
import lifecycle.ItemProvider;
import listeners.PageListener;
import objects.DisposableCallback;
import pager.PageChangeAdapter;
import symbols.StateSymbol;
import androidx.viewpager.widget.ViewPager;

/**
 * Implements five callback interfaces on one object and declares no instance fields, so every
 * instance behaves the same and the shared INSTANCE can stand in wherever any of those interfaces
 * is expected.
 */
public final class OverlayLauncher implements ViewCallbacks, DisposableCallback, ItemProvider, ActionListener, Callback {
    /**
     * Not final and not set anywhere in this class, so it holds null until some caller assigns it;
     * it is a separate slot from INSTANCE.
     */
    public static OverlayLauncher sInstance;
    /**
     * Built with the no-argument constructor when the class loads; because the object has no
     * fields, sharing it adds no per-caller state.
     */
    public static final OverlayLauncher INSTANCE = new OverlayLauncher();
    /**
     * Attribute ids in a fixed order. A caller that passes one of these arrays to
     * obtainStyledAttributes reads each value back by its position, so reordering or inserting an
     * entry shifts every index after it. Here index 0 is layout_scrollEffect and index 2 is
     * layout_scrollInterpolator.
     */
    public static final int[] ScrollBehaviorAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.layout_scrollEffect,
            com.karumi.dexter.R.attr.layout_scrollFlags,
            com.karumi.dexter.R.attr.layout_scrollInterpolator
    };
    /**
     * Twelve badge attributes, all from the app's own R class; for example, index 9 is number and
     * index 11 is verticalOffsetWithText.
     */
    public static final int[] BadgeAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.backgroundColor,
            com.ralnefen.craft.master.R.attr.badgeGravity,
            com.ralnefen.craft.master.R.attr.badgeRadius,
            com.ralnefen.craft.master.R.attr.badgeTextColor,
            com.ralnefen.craft.master.R.attr.badgeWidePadding,
            com.ralnefen.craft.master.R.attr.badgeWithTextRadius,
            com.ralnefen.craft.master.R.attr.horizontalOffset,
            com.ralnefen.craft.master.R.attr.horizontalOffsetWithText,
            com.ralnefen.craft.master.R.attr.maxCharacterCount,
            com.ralnefen.craft.master.R.attr.number,
            com.ralnefen.craft.master.R.attr.verticalOffset,
            com.ralnefen.craft.master.R.attr.verticalOffsetWithText
    };
    /**
     * Twenty-two entries: the three platform attributes maxWidth, maxHeight and elevation sit at
     * indices 0 to 2, and the app-defined behavior and inset attributes follow from index 3 on.
     */
    public static final int[] BottomSheetAttrs = new int[]{
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.karumi.dexter.R.attr.backgroundTint,
            com.ralnefen.craft.master.R.attr.behavior_draggable,
            com.ralnefen.craft.master.R.attr.behavior_expandedOffset,
            com.karumi.dexter.R.attr.behavior_fitToContents,
            com.ralnefen.craft.master.R.attr.behavior_halfExpandedRatio,
            com.karumi.dexter.R.attr.behavior_hideable,
            com.karumi.dexter.R.attr.behavior_peekHeight,
            com.ralnefen.craft.master.R.attr.behavior_saveFlags,
            com.karumi.dexter.R.attr.behavior_skipCollapsed,
            com.ralnefen.craft.master.R.attr.gestureInsetBottomIgnored,
            com.ralnefen.craft.master.R.attr.marginLeftSystemWindowInsets,
            com.ralnefen.craft.master.R.attr.marginRightSystemWindowInsets,
            com.ralnefen.craft.master.R.attr.marginTopSystemWindowInsets,
            com.ralnefen.craft.master.R.attr.paddingBottomSystemWindowInsets,
            com.ralnefen.craft.master.R.attr.paddingLeftSystemWindowInsets,
            com.ralnefen.craft.master.R.attr.paddingRightSystemWindowInsets,
            com.ralnefen.craft.master.R.attr.paddingTopSystemWindowInsets,
            com.ralnefen.craft.master.R.attr.shapeAppearance,
            com.ralnefen.craft.master.R.attr.shapeAppearanceOverlay
    };
    /**
     * Forty-two chip attributes. The platform ids take indices 0 to 6, from textAppearance to
     * checkable, so checkedIcon is at index 7 and textStartPadding is last, at index 41.
     */
    public static final int[] ChipAttrs = new int[]{
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            com.karumi.dexter.R.attr.checkedIcon,
            com.karumi.dexter.R.attr.checkedIconEnabled,
            com.ralnefen.craft.master.R.attr.checkedIconTint,
            com.karumi.dexter.R.attr.checkedIconVisible,
            com.karumi.dexter.R.attr.chipBackgroundColor,
            com.karumi.dexter.R.attr.chipCornerRadius,
            com.karumi.dexter.R.attr.chipEndPadding,
            com.karumi.dexter.R.attr.chipIcon,
            com.karumi.dexter.R.attr.chipIconEnabled,
            com.karumi.dexter.R.attr.chipIconSize,
            com.karumi.dexter.R.attr.chipIconTint,
            com.karumi.dexter.R.attr.chipIconVisible,
            com.karumi.dexter.R.attr.chipMinHeight,
            com.ralnefen.craft.master.R.attr.chipMinTouchTargetSize,
            com.karumi.dexter.R.attr.chipStartPadding,
            com.karumi.dexter.R.attr.chipStrokeColor,
            com.karumi.dexter.R.attr.chipStrokeWidth,
            com.ralnefen.craft.master.R.attr.chipSurfaceColor,
            com.karumi.dexter.R.attr.closeIcon,
            com.karumi.dexter.R.attr.closeIconEnabled,
            com.karumi.dexter.R.attr.closeIconEndPadding,
            com.karumi.dexter.R.attr.closeIconSize,
            com.karumi.dexter.R.attr.closeIconStartPadding,
            com.karumi.dexter.R.attr.closeIconTint,
            com.karumi.dexter.R.attr.closeIconVisible,
            com.ralnefen.craft.master.R.attr.ensureMinTouchTargetSize,
            com.karumi.dexter.R.attr.hideMotionSpec,
            com.karumi.dexter.R.attr.iconEndPadding,
            com.karumi.dexter.R.attr.iconStartPadding,
            com.karumi.dexter.R.attr.rippleColor,
            com.ralnefen.craft.master.R.attr.shapeAppearance,
            com.ralnefen.craft.master.R.attr.shapeAppearanceOverlay,
            com.karumi.dexter.R.attr.showMotionSpec,
            com.karumi.dexter.R.attr.textEndPadding,
            com.karumi.dexter.R.attr.textStartPadding
    };
    /**
     * Seven chip group attributes; selectionRequired also appears in ButtonToggleGroupAttrs, but
     * at index 1 there rather than index 4.
     */
    public static final int[] ChipGroupAttrs = new int[]{
            com.karumi.dexter.R.attr.checkedChip,
            com.karumi.dexter.R.attr.chipSpacing,
            com.karumi.dexter.R.attr.chipSpacingHorizontal,
            com.karumi.dexter.R.attr.chipSpacingVertical,
            com.ralnefen.craft.master.R.attr.selectionRequired,
            com.karumi.dexter.R.attr.singleLine,
            com.karumi.dexter.R.attr.singleSelection
    };
    /**
     * Two clock face colour attributes, background first and number text second.
     */
    public static final int[] ClockFaceAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.clockFaceBackgroundColor,
            com.ralnefen.craft.master.R.attr.clockNumberTextColor
    };
    /**
     * materialCircleRadius sits at index 1 here and at index 0 in CircularProgressAttrs, so the
     * same attribute needs a different index depending on which array was used to read it.
     */
    public static final int[] ClockHandAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.clockHandColor,
            com.ralnefen.craft.master.R.attr.materialCircleRadius,
            com.ralnefen.craft.master.R.attr.selectorSize
    };
    /**
     * behavior_autoHide takes index 0 here, matching the single-entry AutoHideAttrs, so index 0
     * means the same thing in both arrays.
     */
    public static final int[] ExtendedFabAttrs = new int[]{
            com.karumi.dexter.R.attr.behavior_autoHide,
            com.ralnefen.craft.master.R.attr.behavior_autoShrink
    };
    /**
     * Single entry, so a read through this array has only index 0.
     */
    public static final int[] AutoHideAttrs = new int[]{
            com.karumi.dexter.R.attr.behavior_autoHide
    };
    /**
     * Item spacing before line spacing, at indices 0 and 1.
     */
    public static final int[] ItemSpacingAttrs = new int[]{
            com.karumi.dexter.R.attr.itemSpacing,
            com.karumi.dexter.R.attr.lineSpacing
    };
    /**
     * Two platform foreground attributes followed by one app-defined flag at index 2.
     */
    public static final int[] ForegroundAttrs = new int[]{
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            com.karumi.dexter.R.attr.foregroundInsidePadding
    };
    /**
     * The platform inputType sits at index 0, ahead of the two app-defined item attributes.
     */
    public static final int[] SpinnerAttrs = new int[]{
            android.R.attr.inputType,
            com.ralnefen.craft.master.R.attr.simpleItemLayout,
            com.ralnefen.craft.master.R.attr.simpleItems
    };
    /**
     * Twenty-one button attributes. The six platform ids (background, four insets, checkable) fill
     * indices 0 to 5, and the app-defined tint, icon, shape and stroke ids run from 6 to 20.
     */
    public static final int[] MaterialButtonAttrs = new int[]{
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            com.karumi.dexter.R.attr.backgroundTint,
            com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.cornerRadius,
            com.karumi.dexter.R.attr.elevation,
            com.karumi.dexter.R.attr.icon,
            com.karumi.dexter.R.attr.iconGravity,
            com.karumi.dexter.R.attr.iconPadding,
            com.karumi.dexter.R.attr.iconSize,
            com.karumi.dexter.R.attr.iconTint,
            com.karumi.dexter.R.attr.iconTintMode,
            com.karumi.dexter.R.attr.rippleColor,
            com.ralnefen.craft.master.R.attr.shapeAppearance,
            com.ralnefen.craft.master.R.attr.shapeAppearanceOverlay,
            com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth
    };
    /**
     * Three toggle group attributes: checkedButton, selectionRequired, singleSelection, in that
     * order.
     */
    public static final int[] ButtonToggleGroupAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.checkedButton,
            com.ralnefen.craft.master.R.attr.selectionRequired,
            com.karumi.dexter.R.attr.singleSelection
    };
    /**
     * windowFullscreen is the only platform attribute, at index 0; the nine day, year and range
     * style attributes follow.
     */
    public static final int[] MaterialCalendarAttrs = new int[]{
            android.R.attr.windowFullscreen,
            com.ralnefen.craft.master.R.attr.dayInvalidStyle,
            com.ralnefen.craft.master.R.attr.daySelectedStyle,
            com.ralnefen.craft.master.R.attr.dayStyle,
            com.ralnefen.craft.master.R.attr.dayTodayStyle,
            com.ralnefen.craft.master.R.attr.nestedScrollable,
            com.ralnefen.craft.master.R.attr.rangeFillColor,
            com.ralnefen.craft.master.R.attr.yearSelectedStyle,
            com.ralnefen.craft.master.R.attr.yearStyle,
            com.ralnefen.craft.master.R.attr.yearTodayStyle
    };
    /**
     * Four platform inset attributes at indices 0 to 3, then six app-defined item fill, shape,
     * stroke and text attributes.
     */
    public static final int[] NavigationMenuItemAttrs = new int[]{
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            com.ralnefen.craft.master.R.attr.itemFillColor,
            com.ralnefen.craft.master.R.attr.itemShapeAppearance,
            com.ralnefen.craft.master.R.attr.itemShapeAppearanceOverlay,
            com.ralnefen.craft.master.R.attr.itemStrokeColor,
            com.ralnefen.craft.master.R.attr.itemStrokeWidth,
            com.karumi.dexter.R.attr.itemTextColor
    };
    /**
     * Three checkbox attributes; buttonTint and useMaterialThemeColors also open and close
     * MaterialRadioButtonAttrs, but useMaterialThemeColors sits at index 2 here and index 1 there.
     */
    public static final int[] MaterialCheckBoxAttrs = new int[]{
            com.karumi.dexter.R.attr.buttonTint,
            com.ralnefen.craft.master.R.attr.centerIfNoTextEnabled,
            com.ralnefen.craft.master.R.attr.useMaterialThemeColors
    };
    /**
     * Two entries that are a subset of MaterialCheckBoxAttrs, without centerIfNoTextEnabled.
     */
    public static final int[] MaterialRadioButtonAttrs = new int[]{
            com.karumi.dexter.R.attr.buttonTint,
            com.ralnefen.craft.master.R.attr.useMaterialThemeColors
    };
    /**
     * The same two shape ids that also end several other arrays here, at indices 0 and 1 in this
     * one.
     */
    public static final int[] ShapeableImageViewAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.shapeAppearance,
            com.ralnefen.craft.master.R.attr.shapeAppearanceOverlay
    };
    /**
     * Holds two ids named lineHeight, the platform one at index 1 and the app-defined one at index
     * 2; they are distinct attributes and are read at separate positions.
     */
    public static final int[] LetterSpacingAttrs = new int[]{
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight
    };
    /**
     * Same pattern as LetterSpacingAttrs except that index 0 is textAppearance instead of
     * letterSpacing.
     */
    public static final int[] TextAppearanceLineHeightAttrs = new int[]{
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight
    };
    /**
     * Five toolbar attributes, all app-defined.
     */
    public static final int[] ToolbarAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.logoAdjustViewBounds,
            com.ralnefen.craft.master.R.attr.logoScaleType,
            com.ralnefen.craft.master.R.attr.navigationIconTint,
            com.ralnefen.craft.master.R.attr.subtitleCentered,
            com.ralnefen.craft.master.R.attr.titleCentered
    };
    /**
     * Thirty-five navigation view attributes. The platform layout_gravity, background,
     * fitsSystemWindows and maxWidth fill indices 0 to 3; topInsetScrimEnabled is last, at index
     * 34.
     */
    public static final int[] NavigationViewAttrs = new int[]{
            android.R.attr.layout_gravity,
            android.R.attr.background,
            android.R.attr.fitsSystemWindows,
            android.R.attr.maxWidth,
            com.ralnefen.craft.master.R.attr.bottomInsetScrimEnabled,
            com.ralnefen.craft.master.R.attr.dividerInsetEnd,
            com.ralnefen.craft.master.R.attr.dividerInsetStart,
            com.ralnefen.craft.master.R.attr.drawerLayoutCornerSize,
            com.karumi.dexter.R.attr.elevation,
            com.karumi.dexter.R.attr.headerLayout,
            com.karumi.dexter.R.attr.itemBackground,
            com.karumi.dexter.R.attr.itemHorizontalPadding,
            com.karumi.dexter.R.attr.itemIconPadding,
            com.karumi.dexter.R.attr.itemIconSize,
            com.karumi.dexter.R.attr.itemIconTint,
            com.ralnefen.craft.master.R.attr.itemMaxLines,
            com.ralnefen.craft.master.R.attr.itemRippleColor,
            com.ralnefen.craft.master.R.attr.itemShapeAppearance,
            com.ralnefen.craft.master.R.attr.itemShapeAppearanceOverlay,
            com.ralnefen.craft.master.R.attr.itemShapeFillColor,
            com.ralnefen.craft.master.R.attr.itemShapeInsetBottom,
            com.ralnefen.craft.master.R.attr.itemShapeInsetEnd,
            com.ralnefen.craft.master.R.attr.itemShapeInsetStart,
            com.ralnefen.craft.master.R.attr.itemShapeInsetTop,
            com.karumi.dexter.R.attr.itemTextAppearance,
            com.karumi.dexter.R.attr.itemTextColor,
            com.ralnefen.craft.master.R.attr.itemVerticalPadding,
            com.karumi.dexter.R.attr.menu,
            com.ralnefen.craft.master.R.attr.shapeAppearance,
            com.ralnefen.craft.master.R.attr.shapeAppearanceOverlay,
            com.ralnefen.craft.master.R.attr.subheaderColor,
            com.ralnefen.craft.master.R.attr.subheaderInsetEnd,
            com.ralnefen.craft.master.R.attr.subheaderInsetStart,
            com.ralnefen.craft.master.R.attr.subheaderTextAppearance,
            com.ralnefen.craft.master.R.attr.topInsetScrimEnabled
    };
    /**
     * One entry, materialCircleRadius, at index 0.
     */
    public static final int[] CircularProgressAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.materialCircleRadius
    };
    /**
     * One entry, insetForeground, at index 0.
     */
    public static final int[] ScrimInsetsAttrs = new int[]{
            com.karumi.dexter.R.attr.insetForeground
    };
    /**
     * One entry, behavior_overlapTop, at index 0.
     */
    public static final int[] OverlapTopAttrs = new int[]{
            com.karumi.dexter.R.attr.behavior_overlapTop
    };
    /**
     * Ten corner attributes: the shared cornerFamily at index 0, the four per-corner families at
     * indices 1 to 4, the shared cornerSize at index 5 and the four per-corner sizes at indices 6
     * to 9.
     */
    public static final int[] CornerAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.cornerFamily,
            com.ralnefen.craft.master.R.attr.cornerFamilyBottomLeft,
            com.ralnefen.craft.master.R.attr.cornerFamilyBottomRight,
            com.ralnefen.craft.master.R.attr.cornerFamilyTopLeft,
            com.ralnefen.craft.master.R.attr.cornerFamilyTopRight,
            com.ralnefen.craft.master.R.attr.cornerSize,
            com.ralnefen.craft.master.R.attr.cornerSizeBottomLeft,
            com.ralnefen.craft.master.R.attr.cornerSizeBottomRight,
            com.ralnefen.craft.master.R.attr.cornerSizeTopLeft,
            com.ralnefen.craft.master.R.attr.cornerSizeTopRight
    };
    /**
     * Eight snackbar attributes, with the platform maxWidth first.
     */
    public static final int[] SnackbarAttrs = new int[]{
            android.R.attr.maxWidth,
            com.ralnefen.craft.master.R.attr.actionTextColorAlpha,
            com.ralnefen.craft.master.R.attr.animationMode,
            com.ralnefen.craft.master.R.attr.backgroundOverlayColorAlpha,
            com.karumi.dexter.R.attr.backgroundTint,
            com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.elevation,
            com.karumi.dexter.R.attr.maxActionInlineWidth
    };
    /**
     * Twenty-six tab attributes, all app-defined, from tabBackground at index 0 to
     * tabUnboundedRipple at index 25.
     */
    public static final int[] TabLayoutAttrs = new int[]{
            com.karumi.dexter.R.attr.tabBackground,
            com.karumi.dexter.R.attr.tabContentStart,
            com.karumi.dexter.R.attr.tabGravity,
            com.karumi.dexter.R.attr.tabIconTint,
            com.karumi.dexter.R.attr.tabIconTintMode,
            com.karumi.dexter.R.attr.tabIndicator,
            com.karumi.dexter.R.attr.tabIndicatorAnimationDuration,
            com.ralnefen.craft.master.R.attr.tabIndicatorAnimationMode,
            com.karumi.dexter.R.attr.tabIndicatorColor,
            com.karumi.dexter.R.attr.tabIndicatorFullWidth,
            com.karumi.dexter.R.attr.tabIndicatorGravity,
            com.karumi.dexter.R.attr.tabIndicatorHeight,
            com.karumi.dexter.R.attr.tabInlineLabel,
            com.karumi.dexter.R.attr.tabMaxWidth,
            com.karumi.dexter.R.attr.tabMinWidth,
            com.karumi.dexter.R.attr.tabMode,
            com.karumi.dexter.R.attr.tabPadding,
            com.karumi.dexter.R.attr.tabPaddingBottom,
            com.karumi.dexter.R.attr.tabPaddingEnd,
            com.karumi.dexter.R.attr.tabPaddingStart,
            com.karumi.dexter.R.attr.tabPaddingTop,
            com.karumi.dexter.R.attr.tabRippleColor,
            com.karumi.dexter.R.attr.tabSelectedTextColor,
            com.karumi.dexter.R.attr.tabTextAppearance,
            com.karumi.dexter.R.attr.tabTextColor,
            com.karumi.dexter.R.attr.tabUnboundedRipple
    };
    /**
     * Sixteen entries. The platform fontFamily at index 10 and the app-defined fontFamily at index
     * 12 are different ids, so both positions have to be checked to find a font family.
     */
    public static final int[] TextAppearanceAttrs = new int[]{
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            com.karumi.dexter.R.attr.fontFamily,
            com.karumi.dexter.R.attr.fontVariationSettings,
            com.karumi.dexter.R.attr.textAllCaps,
            com.ralnefen.craft.master.R.attr.textLocale
    };
    /**
     * One entry, at index 0.
     */
    public static final int[] TextInputFocusAttrs = new int[]{
            com.ralnefen.craft.master.R.attr.textInputLayoutFocusedRectEnabled
    };
    /**
     * Sixty-seven text input attributes. The seven platform ids (enabled through minEms) fill
     * indices 0 to 6; the box, counter, icon, error, helper, hint, password, placeholder, prefix,
     * shape, start icon and suffix attributes follow in that order.
     */
    public static final int[] TextInputLayoutAttrs = new int[]{
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            com.karumi.dexter.R.attr.boxBackgroundColor,
            com.karumi.dexter.R.attr.boxBackgroundMode,
            com.karumi.dexter.R.attr.boxCollapsedPaddingTop,
            com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusBottomStart,
            com.karumi.dexter.R.attr.boxCornerRadiusTopEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusTopStart,
            com.karumi.dexter.R.attr.boxStrokeColor,
            com.ralnefen.craft.master.R.attr.boxStrokeErrorColor,
            com.karumi.dexter.R.attr.boxStrokeWidth,
            com.ralnefen.craft.master.R.attr.boxStrokeWidthFocused,
            com.karumi.dexter.R.attr.counterEnabled,
            com.karumi.dexter.R.attr.counterMaxLength,
            com.karumi.dexter.R.attr.counterOverflowTextAppearance,
            com.ralnefen.craft.master.R.attr.counterOverflowTextColor,
            com.karumi.dexter.R.attr.counterTextAppearance,
            com.ralnefen.craft.master.R.attr.counterTextColor,
            com.ralnefen.craft.master.R.attr.endIconCheckable,
            com.ralnefen.craft.master.R.attr.endIconContentDescription,
            com.ralnefen.craft.master.R.attr.endIconDrawable,
            com.ralnefen.craft.master.R.attr.endIconMode,
            com.ralnefen.craft.master.R.attr.endIconTint,
            com.ralnefen.craft.master.R.attr.endIconTintMode,
            com.ralnefen.craft.master.R.attr.errorContentDescription,
            com.karumi.dexter.R.attr.errorEnabled,
            com.ralnefen.craft.master.R.attr.errorIconDrawable,
            com.ralnefen.craft.master.R.attr.errorIconTint,
            com.ralnefen.craft.master.R.attr.errorIconTintMode,
            com.karumi.dexter.R.attr.errorTextAppearance,
            com.ralnefen.craft.master.R.attr.errorTextColor,
            com.ralnefen.craft.master.R.attr.expandedHintEnabled,
            com.karumi.dexter.R.attr.helperText,
            com.karumi.dexter.R.attr.helperTextEnabled,
            com.karumi.dexter.R.attr.helperTextTextAppearance,
            com.ralnefen.craft.master.R.attr.helperTextTextColor,
            com.karumi.dexter.R.attr.hintAnimationEnabled,
            com.karumi.dexter.R.attr.hintEnabled,
            com.karumi.dexter.R.attr.hintTextAppearance,
            com.ralnefen.craft.master.R.attr.hintTextColor,
            com.karumi.dexter.R.attr.passwordToggleContentDescription,
            com.karumi.dexter.R.attr.passwordToggleDrawable,
            com.karumi.dexter.R.attr.passwordToggleEnabled,
            com.karumi.dexter.R.attr.passwordToggleTint,
            com.karumi.dexter.R.attr.passwordToggleTintMode,
            com.ralnefen.craft.master.R.attr.placeholderText,
            com.ralnefen.craft.master.R.attr.placeholderTextAppearance,
            com.ralnefen.craft.master.R.attr.placeholderTextColor,
            com.ralnefen.craft.master.R.attr.prefixText,
            com.ralnefen.craft.master.R.attr.prefixTextAppearance,
            com.ralnefen.craft.master.R.attr.prefixTextColor,
            com.ralnefen.craft.master.R.attr.shapeAppearance,
            com.ralnefen.craft.master.R.attr.shapeAppearanceOverlay,
            com.ralnefen.craft.master.R.attr.startIconCheckable,
            com.ralnefen.craft.master.R.attr.startIconContentDescription,
            com.ralnefen.craft.master.R.attr.startIconDrawable,
            com.ralnefen.craft.master.R.attr.startIconTint,
            com.ralnefen.craft.master.R.attr.startIconTintMode,
            com.ralnefen.craft.master.R.attr.suffixText,
            com.ralnefen.craft.master.R.attr.suffixTextAppearance,
            com.ralnefen.craft.master.R.attr.suffixTextColor
    };
    /**
     * The platform textAppearance at index 0, followed by two enforcement flags.
     */
    public static final int[] TextHelperAttrs = new int[]{
            android.R.attr.textAppearance,
            com.karumi.dexter.R.attr.enforceMaterialTheme,
            com.karumi.dexter.R.attr.enforceTextAppearance
    };
    /**
     * Each state marker is its own object created once. All five pass the same first argument, 4,
     * so only the name text and object identity tell them apart.
     */
    public static final StateSymbol CompletingAlreadyState = new StateSymbol(4, "COMPLETING_ALREADY");
    public static final StateSymbol CompletingWaitingChildrenState = new StateSymbol(4, "COMPLETING_WAITING_CHILDREN");
    public static final StateSymbol CompletingRetryState = new StateSymbol(4, "COMPLETING_RETRY");
    public static final StateSymbol TooLateToCancelState = new StateSymbol(4, "TOO_LATE_TO_CANCEL");
    public static final StateSymbol SealedState = new StateSymbol(4, "SEALED");
    /**
     * Shared flag objects so callers can reuse one false and one true instance instead of creating
     * new ones.
     */
    public static final BooleanFlag FalseFlag = new BooleanFlag(false);
    public static final BooleanFlag TrueFlag = new BooleanFlag(true);
    /**
     * Created once when the class loads and shared by every user of this class.
     */
    public static final ConfigHolder configHolder = new ConfigHolder();
    public static final ConfigStore configStore = new ConfigStore();

    /**
     * None of the three constructors store anything; the int and Object arguments of the other two
     * are ignored, so all instances are equivalent.
     */
    public OverlayLauncher() {
    }

    public OverlayLauncher(int i) {
    }

    public OverlayLauncher(Object o) {
    }

    /**
     * Chooses between starting AdActivity and opening the ad directly, based on fields k and c of
     * the parcel. For example, k = 4 with c null takes the direct branch, k = 4 with c set builds
     * the intent, and k = 2 always builds the intent, whatever c holds. notifyOpened is only
     * forwarded as an intent extra, so it has no effect on the direct branch.
     */
    public static final void launchOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean notifyOpened) {
        int i = adOverlayInfoParcel.k;
        if (i != 4 || adOverlayInfoParcel.c != null) {
            // setClassName with a Context resolves the activity inside the caller's own package,
            // so the intent is explicit and needs no intent filter.
            String activityClassName = "com.google.android.gms.ads.AdActivity";
            Intent intent = new Intent();
            intent.setClassName(context, activityClassName);
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.m.useClientJar);
            // The receiving activity reads this extra under this exact key, so renaming it breaks
            // the hand-off.
            intent.putExtra("shouldCallOnOverlayOpened", notifyOpened);
            // The parcel is wrapped in a one-entry Bundle that is stored under the same key as the
            // parcel inside it. The receiver has to read the Bundle first and then the parcel from
            // it.
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
            // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service context; an Activity context
            // starts it in its own task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            AdsGlobals adsGlobals = AdsGlobals.instance;
            IntentLauncher intentLauncher = adsGlobals.intentLauncher;
            // Starts the intent through the static IntentLauncher.launch with the caller's
            // original context; the context swap further down applies only to the direct branch.
            IntentLauncher.launch(context, intent);
        } else {
            // Mode 4 without an overlay target opens the ad directly instead of starting AdActivity.
            OverlayCallbacks overlayCallbacks = adOverlayInfoParcel.b;
            // Callbacks in field b, when present, are told about the launch before the ad is
            // opened, so they see the event even if opening later fails.
            if (overlayCallbacks != null) {
                overlayCallbacks.onLaunch();
            }
            // The event sink in field y is optional as well; a null sink is skipped rather than
            // failing the launch.
            AdEventSink adEventSink = adOverlayInfoParcel.y;
            if (adEventSink != null) {
                adEventSink.onLaunchEvent();
            }
            // Field d is dereferenced without a check, so it must be non-null whenever this branch
            // runs.
            Activity activity = adOverlayInfoParcel.d.getActivity();
            AdRequestParams adRequestParams = adOverlayInfoParcel.a;
            // The activity replaces the caller's context only when all three hold: field a is
            // present, its useActivityContext flag is set, and an activity was found. Otherwise
            // the context passed in is used unchanged.
            if (adRequestParams != null && adRequestParams.useActivityContext && activity != null) {
                context = activity;
            }
            AdOpener adOpener = AdsGlobals.instance.adOpener;
            String overlayExtra = adOverlayInfoParcel.i;
            // tag stays null when field a is null; otherwise it takes a.tag.
            String tag = null;
            AdRequestParams adRequestParams2 = adOverlayInfoParcel.a;
            if (adRequestParams2 != null) {
                String requestTag = adRequestParams2.tag;
                tag = requestTag;
            }
            // Field a is passed as is, so AdOpener.open can receive null request params along with
            // a null tag.
            AdOpener.open(context, adRequestParams2, overlayExtra, tag);
        }
    }

    /**
     * Returns the current value from the shared SettingsProvider on each call; this object stores
     * nothing, so the result is whatever the provider yields at that moment.
     */
    @Override
    public Object get() {
        List options = ConfigConstants.OPTIONS;
        return SettingsProvider.INSTANCE.get().value();
    }

    // Bits 2 and 4 of the mask drop the corresponding listener arguments.
    public static PageChangeAdapter addOnPageChangeListener(ViewPager pager, PageListener pageListener, PageCallback pageCallback, int mask) {
        // Worked masks: 0 keeps both arguments, 2 drops only the listener, 4 drops only the
        // callback, and 6 drops both. Other bits do not affect the result.
        PageListener listener = (mask & 2) != 0 ? null : pageListener;
        PageCallback callback = (mask & 4) != 0 ? null : pageCallback;
        // The pager is checked only after the mask has been applied; a null pager fails here
        // before any adapter is built or registered.
        NullChecks.checkParameter("$this$addOnPageChangeListener", pager);
        // The first constructor argument is always null here; only the listener and callback
        // chosen by the mask are passed through.
        PageChangeAdapter adapter = new PageChangeAdapter(null, listener, callback);
        // The adapter is both registered and returned, so the caller can later hand it to
        // removeOnPageChangeListener to detach it.
        pager.addOnPageChangeListener(adapter);
        return adapter;
    }

    // Maps 0..6 to 1..7; anything else to 0.
    public static int indexToCode(int i) {
        // Inside the range the result is always i + 1, so indexToCode(3) is 4. Any other input,
        // such as -1 or 7, falls to the default and returns 0, so 0 marks an index outside 0 to 6.
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    public static final boolean isMainThread() {
        // A thread that never prepared a Looper gets null from myLooper, which never equals the
        // main Looper, so such threads report false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void end() {
        // Always throws UnsupportedOperationException, so code that calls end on this object fails
        // at the call.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onAction(Object o) {
        ((Destroyable) o).destroy();
    }

    @Override
    public void add(ItemCallback itemCallback) {
        itemCallback.activate();
    }

    @Override
    public void remove(ItemCallback itemCallback) {
    }

    @Override
    public Object create() {
        return new LinkedHashMap<>();
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void handle(Request request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Response create(int i, int i1) {
        throw new UnsupportedOperationException();
    }
}
