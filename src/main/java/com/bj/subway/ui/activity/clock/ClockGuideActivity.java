/*
 * Shows a guide screen with a back-arrow toolbar and a single button that opens
 * FaceDetectRGBActivity. When the button is tapped, it copies a set of extras from its own
 * launching intent into the new intent, picking the set by the nature extra. It then starts the
 * face screen and finishes itself. Because it adds FLAG_ACTIVITY_FORWARD_RESULT, a result set by
 * the face screen goes back to whichever activity started this guide for a result.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.StatusBarUtils;

public class ClockGuideActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_jump)
    Button jump;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_guide;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);

        setupToolbar();

    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, or getSupportActionBar would have no action bar to
        // return. Hiding the built-in title leaves the layout's own title TextView as the visible
        // one.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        // The back arrow closes the guide without starting the face screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_jump})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btn_jump:
                // Extras are copied one by one from the intent that opened this guide, so any
                // extra not listed below is not passed on.
                Intent beforeIntent = this.getIntent();
                Intent intent =  new Intent(this, FaceDetectRGBActivity.class);
                // nature chooses which extras to forward. The value "3" sends ten string extras,
                // from face_token to signOrClock. Any other value sends the nine string extras of
                // the else branch, and "2" also sends isZhiban, which defaults to false when
                // absent. equals is called on nature itself, so the incoming intent must carry it.
                String nature = beforeIntent.getStringExtra("nature");
                if(nature.equals("3")){
                    intent.putExtra("face_token",beforeIntent.getStringExtra("face_token"));
                    intent.putExtra("addrName", beforeIntent.getStringExtra("addrName"));
                    intent.putExtra("bluetoothIp", beforeIntent.getStringExtra("bluetoothIp"));
                    intent.putExtra("courseId", beforeIntent.getStringExtra("courseId"));
                    intent.putExtra("latitude",beforeIntent.getStringExtra("latitude"));
                    intent.putExtra("longitude", beforeIntent.getStringExtra("longitude"));
                    intent.putExtra("outside", beforeIntent.getStringExtra("outside"));
                    intent.putExtra("type", beforeIntent.getStringExtra("type"));
                    intent.putExtra("signId", beforeIntent.getStringExtra("signId"));
                    intent.putExtra("signOrClock", beforeIntent.getStringExtra("signOrClock"));
                }else {
                    if(nature.equals("2")){
                        intent.putExtra("isZhiban",beforeIntent.getBooleanExtra("isZhiban",false));
                    }
                    intent.putExtra("face_token",beforeIntent.getStringExtra("face_token"));
                    intent.putExtra("waiQin", beforeIntent.getStringExtra("waiQin"));
                    intent.putExtra("lastCheckInState", beforeIntent.getStringExtra("lastCheckInState"));
                    intent.putExtra("haveDate", beforeIntent.getStringExtra("haveDate"));
                    intent.putExtra("bluetoothIp", beforeIntent.getStringExtra("bluetoothIp"));
                    intent.putExtra("type", beforeIntent.getStringExtra("type"));
                    intent.putExtra("signOrClock", beforeIntent.getStringExtra("signOrClock"));
                    intent.putExtra("checkInAddressName",beforeIntent.getStringExtra("checkInAddressName"));
                    intent.putExtra("checkInAddress",beforeIntent.getStringExtra("checkInAddress"));
                }
                // Hands this activity's pending result request on to the face screen, so the face
                // screen's setResult reaches the original caller. Finishing right after keeps the
                // guide out of the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
                break;

        }
    }

}
