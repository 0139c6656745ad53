/*
 * Binds SportCompleteFragment's annotated fields and click handlers to the views of its layout
 * through Butter Knife. The constructor looks up each required view by id; Butter Knife's Utils
 * throws when a required view is missing or has the wrong type, and the quoted description names
 * the field or method in that error. Clicks are routed through DebouncingOnClickListener to the
 * fragment's handler methods. The clickable views are kept so unbind can detach their listeners.
 * unbind then clears every bound field, and a second call throws IllegalStateException.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.widget.ShareCardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SportCompleteFragment_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, which marks the binding as cleared.
	 */
	private SportCompleteFragment target;

	/**
	 * Kept only so unbind can remove the click listeners it set.
	 */
	private View viewLight;
	private View viewModerate;
	private View viewHard;
	private View viewCurrentLayout;
	private View viewShare;
	private View viewBack;

	@UiThread
	public SportCompleteFragment_ViewBinding(SportCompleteFragment target, View source) {
		this.target = target;

		target.mCompleteTimeTv = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mCompleteTimeTv'", TextView.class);
		target.mCompleteGroupTv = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'mCompleteGroupTv'", TextView.class);
		target.mCompleteKcalTv = Utils.findRequiredViewAsType(source, R.id.txt_kcal, "field 'mCompleteKcalTv'", TextView.class);
		target.mShareCard = Utils.findRequiredViewAsType(source, R.id.share_card, "field 'mShareCard'", ShareCardView.class);
		target.mCompleteTypeTet = Utils.findRequiredViewAsType(source, R.id.complete_type_tet, "field 'mCompleteTypeTet'", TextView.class);
		target.mCompleteDayTet = Utils.findRequiredViewAsType(source, R.id.complete_day_tet, "field 'mCompleteDayTet'", TextView.class);
		target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'mReminderLayout'", RelativeLayout.class);
		target.mReminderTime = Utils.findRequiredViewAsType(source, R.id.reminder_time, "field 'mReminderTime'", TextView.class);
		target.mCompleteReminderSwitch = Utils.findRequiredViewAsType(source, R.id.complete_reminder_switch, "field 'mCompleteReminderSwitch'", SwitchCompat.class);
		target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
		// A single lookup serves both the field and the click handler; castView then checks that
		// the view is a RadioButton.
		View view = Utils.findRequiredView(source, R.id.ivLight, "field 'mIvLight' and method 'onViewClicked'");
		target.mIvLight = Utils.castView(view, R.id.ivLight, "field 'mIvLight'", RadioButton.class);
		viewLight = view;
		// The debouncing listener suppresses rapid repeated taps, then passes the tapped view on
		// so onViewClicked can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public final void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivModerate, "field 'mIvModerate' and method 'onViewClicked'");
		target.mIvModerate = Utils.castView(view, R.id.ivModerate, "field 'mIvModerate'", RadioButton.class);
		viewModerate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public final void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivHard, "field 'mIvHard' and method 'onViewClicked'");
		target.mIvHard = Utils.castView(view, R.id.ivHard, "field 'mIvHard'", RadioButton.class);
		viewHard = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public final void doClick(View p1) {
				target.onViewClicked(p1);
			}
		});

		// This view has no bound field, only a click handler, so its reference is kept just for
		// unbind.
		view = Utils.findRequiredView(source, R.id.complete_current_layout, "method 'onClickCurrentLayout'");
		viewCurrentLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public final void doClick(View p1) {
				target.onClickCurrentLayout();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'onClickShare'");
		viewShare = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public final void doClick(View p1) {
				target.onClickShare(p1);
			}
		});
		// Tapping the toolbar back button runs the same onClose path as the back key.
		view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClose'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public final void doClick(View p1) {
				target.onClose();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is read and cleared first, so a repeated unbind fails on the null check
		// before touching any view.
		SportCompleteFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the fragment's references to the old view tree.
		target.mCompleteTimeTv = null;
		target.mCompleteGroupTv = null;
		target.mCompleteKcalTv = null;
		target.mShareCard = null;
		target.mCompleteTypeTet = null;
		target.mCompleteDayTet = null;
		target.mReminderLayout = null;
		target.mReminderTime = null;
		target.mCompleteReminderSwitch = null;
		target.mBannerLayout = null;
		target.mIvLight = null;
		target.mIvModerate = null;
		target.mIvHard = null;

		// Each listener is removed before its reference is dropped, so the views no longer call
		// into the fragment.
		viewLight.setOnClickListener(null);
		viewLight = null;
		viewModerate.setOnClickListener(null);
		viewModerate = null;
		viewHard.setOnClickListener(null);
		viewHard = null;
		viewCurrentLayout.setOnClickListener(null);
		viewCurrentLayout = null;
		viewShare.setOnClickListener(null);
		viewShare = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
