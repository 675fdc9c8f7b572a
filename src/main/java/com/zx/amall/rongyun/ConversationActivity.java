/*
 * Shows a conversation screen whose left toolbar image closes it and whose centre title comes from
 * the launching Intent's data URI.
 */
package com.zx.amall.rongyun;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ConversationActivity extends AppCompatActivity{
	@Bind(R.id.guToolBar)
	GuToolBar mGuToolBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);
		// Must follow setContentView, because the toolbar is looked up in the inflated layout, and
		// precede initview, which uses mGuToolBar.
		ButterKnife.bind(this);
		initview();
	}
	private void initview() {
		mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Precondition: the Intent carries a data URI; the value of its title query parameter
		// becomes the centre title.
		String targetId = getIntent().getData().getQueryParameter("title");
		mGuToolBar.setCenterTitle(targetId);
	}
}
