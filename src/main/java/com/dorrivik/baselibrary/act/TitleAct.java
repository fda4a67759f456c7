package com.dorrivik.baselibrary.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.baselibrary.R;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;

/**
 * Screen with a title bar (back, title, optional right button) above one TitleFragment, whose
 * class name and arguments come from the intent extras.
 */
public class TitleAct extends BaseFragAct {

    public static final String FRAGMENT_NAME = "fragment_name";
    public static final String FRAGMENT_ARGS = "fragment_args";

    public TextView titleTv;
    private ImageView ivBack;
    private TextView tvRight;

    private TitleFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title);

        ivBack = findViewById(R.id.ivBack);
        titleTv = findViewById(R.id.titleTv);
        tvRight = findViewById(R.id.tvRight);

        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(FRAGMENT_NAME);
            fragment = (TitleFragment) getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            fragment.setArguments(getIntent().getBundleExtra(FRAGMENT_ARGS));
            // Committed now so the fragment is attached (and can read its resources) before the
            // title is taken from it; its view is still created later, so it may override the title.
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, fragment).commitNow();
        } else {
            // Restored by the fragment manager together with the activity.
            fragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        }

        initTitle();
    }

    private void initTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleTv.setText(fragment.getTitleName());

        if (fragment.rightText() != 0) {
            tvRight.setText(getString(fragment.rightText()));
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragment instanceof NaviRightListener) {
                        ((NaviRightListener) fragment).onRightClicked(v);
                    }
                }
            });
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }
}
