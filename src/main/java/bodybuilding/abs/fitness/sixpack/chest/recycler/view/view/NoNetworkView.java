/*
 * A linear layout that inflates the network-error layout into itself from each constructor and
 * looks up its refresh button.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import bodybuilding.abs.fitness.sixpack.chest.R;

public class NoNetworkView extends LinearLayout {
  /**
   * This is assigned only in initView, and the id must exist in the inflated layout, or setting
   * the listener throws a NullPointerException.
   */
  private Button refreshButton;

  public NoNetworkView(Context context) {
    super(context);
    initView(context);
  }

  public NoNetworkView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public NoNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    // With attachToRoot set to true, the children land inside this view, which lets findViewById
    // on the next line reach the button.
    LayoutInflater.from(context).inflate(R.layout.app_layout_network_error, this, true);
    refreshButton = findViewById(R.id.btn_network_refresh);
    // clicks on the refresh button are consumed without further action
    refreshButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
      }
    });
  }
}
