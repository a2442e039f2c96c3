/*
 * Binds each view field of MainActivity to the view with the matching layout id, after the base
 * class binds its own fields, and unbind later sets those same sixteen fields back to null.
 * Because bind and unbind list the same fields, a field added to one needs a matching line in the
 * other.
 */
package com.bx.bx_voice.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_voice.R;

public class MainActivity$$ViewBinder<T extends com.bx.bx_voice.activity.MainActivity> extends com.bx.bx_voice.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call takes the field description as the text of the error raised when
   * the id is missing from the layout. castView then converts the found view to the field's
   * declared type, so a layout whose view type differs from the field fails here rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass bindings run first, so the base class's fields are filled before
    // MainActivity's.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_drawerlayout, "field 'mIdDrawerlayout'");
    target.mIdDrawerlayout = finder.castView(view, R.id.id_drawerlayout, "field 'mIdDrawerlayout'");
    view = finder.findRequiredView(source, R.id.image_speak, "field 'mImgSpeak'");
    target.mImgSpeak = finder.castView(view, R.id.image_speak, "field 'mImgSpeak'");
    view = finder.findRequiredView(source, R.id.message_chat_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.message_chat_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.input_sms, "field 'input'");
    target.input = finder.castView(view, R.id.input_sms, "field 'input'");
    view = finder.findRequiredView(source, R.id.send_sms, "field 'send'");
    target.send = finder.castView(view, R.id.send_sms, "field 'send'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
    target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    view = finder.findRequiredView(source, R.id.right_guoqi, "field 'mImgRight'");
    target.mImgRight = finder.castView(view, R.id.right_guoqi, "field 'mImgRight'");
    view = finder.findRequiredView(source, R.id.left_guoqi, "field 'mImgLeft'");
    target.mImgLeft = finder.castView(view, R.id.left_guoqi, "field 'mImgLeft'");
    view = finder.findRequiredView(source, R.id.right_title, "field 'mTvRighttitle'");
    target.mTvRighttitle = finder.castView(view, R.id.right_title, "field 'mTvRighttitle'");
    view = finder.findRequiredView(source, R.id.left_title, "field 'mTvLefttitle'");
    target.mTvLefttitle = finder.castView(view, R.id.left_title, "field 'mTvLefttitle'");
    view = finder.findRequiredView(source, R.id.image_title, "field 'mImgTitle'");
    target.mImgTitle = finder.castView(view, R.id.image_title, "field 'mImgTitle'");
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'mSdvHead'");
    target.mSdvHead = finder.castView(view, R.id.sdv_head, "field 'mSdvHead'");
    view = finder.findRequiredView(source, R.id.tv_phoneNumber, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, R.id.tv_phoneNumber, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect'");
    target.mLlCollect = finder.castView(view, R.id.ll_collect, "field 'mLlCollect'");
    view = finder.findRequiredView(source, R.id.ll_exist, "field 'mLlExist'");
    target.mLlExist = finder.castView(view, R.id.ll_exist, "field 'mLlExist'");
  }

  /**
   * Releasing every view reference lets the views be collected after the activity goes away; the
   * superclass clears its own fields first.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mIdDrawerlayout = null;
    target.mImgSpeak = null;
    target.mListView = null;
    target.input = null;
    target.send = null;
    target.mRlLeft = null;
    target.mRlRight = null;
    target.mImgRight = null;
    target.mImgLeft = null;
    target.mTvRighttitle = null;
    target.mTvLefttitle = null;
    target.mImgTitle = null;
    target.mSdvHead = null;
    target.mTvPhoneNumber = null;
    target.mLlCollect = null;
    target.mLlExist = null;
  }
}
