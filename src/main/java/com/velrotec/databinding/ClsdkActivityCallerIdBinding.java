/*
 * Holds typed references to the views of the caller-ID activity layout, each resolved once by id.
 * bind searches the given root for every required child in a fixed order. It keeps eleven of them
 * as final fields and only checks that six others exist, then wraps the root, which must be a
 * ConstraintLayout. inflate builds the layout from resources with no parent and hands it to bind.
 * getRoot returns the stored root.
 */
package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotec.R;
import com.google.android.material.tabs.TabLayout;

public final class ClsdkActivityCallerIdBinding implements ViewBinding {

    /**
     * Each field below holds the view that bind found under the id of the same name; none is null
     * after bind returns, because bind throws instead.
     */
    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final ImageView btnCall;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final LinearLayout layoutContentArea;

    /**
     * The pager and the tab layout are held as independent fields; this class does not link them
     * to each other.
     */
    @NonNull
    public final ViewPager2 pagerView;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView textCallDateTime;

    @NonNull
    public final TextView textCallDuration;

    @NonNull
    public final TextView textCallType;

    @NonNull
    public final TextView textUsername;

    @NonNull
    public final TabLayout viewTabLayout;

    /**
     * Stores the given views without any lookups or checks. The argument order must match the
     * order in which bind passes them, since several parameters share a type and a swap would
     * still compile.
     */
    public ClsdkActivityCallerIdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull ImageView btnCall, @NonNull ImageView ivAppIcon, @NonNull LinearLayout layoutContentArea, @NonNull ViewPager2 pagerView, @NonNull ImageView profileImage, @NonNull TextView textCallDateTime, @NonNull TextView textCallDuration, @NonNull TextView textCallType, @NonNull TextView textUsername, @NonNull TabLayout viewTabLayout) {
        this.root = rootView;
        this.adViewContainer = adViewContainer;
        this.btnCall = btnCall;
        this.ivAppIcon = ivAppIcon;
        this.layoutContentArea = layoutContentArea;
        this.pagerView = pagerView;
        this.profileImage = profileImage;
        this.textCallDateTime = textCallDateTime;
        this.textCallDuration = textCallDuration;
        this.textCallType = textCallType;
        this.textUsername = textUsername;
        this.viewTabLayout = viewTabLayout;
    }

    @NonNull
    public static ClsdkActivityCallerIdBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so when a lookup fails the exception
        // message names exactly that missing id.
        int i = R.id.adViewContainer;
        // findChildViewById searches the descendants of view for the id and yields null when
        // nothing matches, which sends control to the throw.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.btnCall;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // This and the next ConstraintLayout, like firstLayout, profileLayout,
                // secondLayout and txt_user_pro_name, must exist but are not kept in any field.
                i = R.id.cl_user_profile;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = R.id.constraintLayout;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout2 != null) {
                        i = R.id.firstLayout;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.ivAppIcon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = R.id.layoutContentArea;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = R.id.pagerView;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                    if (viewPager2 != null) {
                                        i = R.id.profileImage;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView3 != null) {
                                            i = R.id.profileLayout;
                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                i = R.id.secondLayout;
                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                    i = R.id.textCallDateTime;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView != null) {
                                                        i = R.id.textCallDuration;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView2 != null) {
                                                            i = R.id.textCallType;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView3 != null) {
                                                                i = R.id.textUsername;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView4 != null) {
                                                                    i = R.id.txt_user_pro_name;
                                                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                        i = R.id.viewTabLayout;
                                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (tabLayout != null) {
                                                                            // The root itself is cast to ConstraintLayout, so a
                                                                            // layout whose top view has another type fails here
                                                                            // with ClassCastException rather than the
                                                                            // missing-view message.
                                                                            return new ClsdkActivityCallerIdBinding((ConstraintLayout) view, frameLayout, imageView, imageView2, linearLayout, viewPager2, imageView3, textView, textView2, textView3, textView4, tabLayout);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message, and the error is an unchecked NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ClsdkActivityCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag leave the inflated tree detached, so the caller
        // must add getRoot() to a window or a parent itself.
        return bind(inflater.inflate(R.layout.clsdk_activity_caller_id, null, false));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The view passed to bind, kept so getRoot can return it.
     */
    @NonNull
    public final ConstraintLayout root;
}
