/*
 * Inflates a native ad layout chosen by an XML attribute into this FrameLayout and fills it from a
 * NativeAd. The constructors that take attributes read the layout id and inflate it as children.
 * onFinishInflate then binds the public view fields by id. setNativeAd registers those views with
 * the NativeAdView, sets their text and hands it the ad. setStyles stores a TemplateStyles and
 * applies it at once.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solralor.vivahgeet.R;

/** Class that Creates Template View. */
public class TemplateViewSmall extends FrameLayout {

  /**
   * Layout resource id that was inflated; when the XML attribute is absent it holds the medium
   * template layout id.
   */
  public int templateType;
  public NativeAdView nativeAdView;
  public TemplateStyles styles;

  public TextView primaryView;

  public TextView tertiaryView;

  public Button ctaView;
  public MediaView mediaView;
  public LinearLayout backgroundView;

  public TemplateViewSmall(Context context) {
    super(context);
  }

  public TemplateViewSmall(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public TemplateViewSmall(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context, attrs);
  }

  /**
   * True only when the store text is present and the advertiser is null or empty; for example a
   * store value with no advertiser gives true, while any non-empty advertiser gives false.
   */
  public final boolean isHeadlineOnly(NativeAd nativeAd) {
    String store = nativeAd.getStore();
    String advertiser = nativeAd.getAdvertiser();

    return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);

  }

    /**
     * Requires styles to be non-null, which setStyles ensures by assigning it just before calling
     * this.
     */
    public final void applyStyles() {

      styles.apply();

  }

  /**
   * Reads gnt_template_type from the XML attributes, falling back to the medium layout, and
   * inflates that layout with this view as parent so its views attach directly as children.
   */
  public final void initView(Context context, AttributeSet attrs) {
    TypedArray attributeArray = context.getTheme().obtainStyledAttributes(
            attrs,
      R.styleable.TemplateView,
      0, 0
    );

    try {
      templateType = attributeArray.getResourceId(
        R.styleable.TemplateView_gnt_template_type,
        R.layout.gnt_medium_template_view
      );
    } finally {
      // Recycling in finally returns the TypedArray even if the lookup throws; it must not be read
      // after this.
      attributeArray.recycle();
    }

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(templateType, this);
  }

  public NativeAdView getNativeAdView() {
    return nativeAdView;
  }

  /**
   * Maps the two known layout ids to names; any other id, such as a custom layout given in XML,
   * yields an empty string.
   */
  public String getTemplateTypeName() {
    if (templateType == R.layout.gnt_medium_template_view) {
      return "medium_template";
    } else if (templateType == R.layout.gnt_small_template_view) {
      return "small_template";
    }

    return "";
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    // Child views exist only after inflation, so they are looked up here. Each field requires the
    // inflated layout to use that view type for that id.
    nativeAdView = findViewById(R.id.native_ad_view);
    primaryView = findViewById(R.id.primary);
    tertiaryView = findViewById(R.id.tertiary);
    ctaView = findViewById(R.id.cta);
    mediaView = findViewById(R.id.media_view);
    backgroundView = findViewById(R.id.background);
  }

  /**
   * Populates a {@link NativeAdView} object with data from a given {@link NativeAd}.
   *
   * @param nativeAd the object containing the ad's assets
   */
  public void setNativeAd(NativeAd nativeAd) {

    String store = nativeAd.getStore();
    String advertiser = nativeAd.getAdvertiser();
    String headline = nativeAd.getHeadline();
    String body = nativeAd.getBody();
    String cta = nativeAd.getCallToAction();
    Double starRating = nativeAd.getStarRating();
    String price = nativeAd.getPrice();

    // Tells the ad view which child shows which asset; ctaView, primaryView and mediaView are used
    // without null checks, so the layout must contain them.
    nativeAdView.setCallToActionView(ctaView);
    nativeAdView.setHeadlineView(primaryView);
    nativeAdView.setMediaView(mediaView);

    boolean isHeadlineOnly = isHeadlineOnly(nativeAd);

    if (isHeadlineOnly) {
    } else if (!TextUtils.isEmpty(advertiser)) {

    }



    primaryView.setText(headline);
    ctaView.setText(cta);

    // The body is shown and registered only when the layout has a tertiary view; otherwise it is
    // dropped.
    if (tertiaryView != null) {
      tertiaryView.setText(body);
      nativeAdView.setBodyView(tertiaryView);
    }

    // Call the NativeAdView's setNativeAd method to register the
    // NativeAdObject.
    nativeAdView.setNativeAd(nativeAd);

  }

  /**
   * Stores the given styles and applies them to the template.
   */
  public void setStyles(TemplateStyles styles) {
    this.styles = styles;
    applyStyles();
  }
}
