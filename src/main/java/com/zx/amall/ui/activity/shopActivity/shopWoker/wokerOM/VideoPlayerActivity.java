package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.view.GuToolBar;

/**
 * 视频播放: plays the video at the "path" extra with play/pause controls. "isSp" true means the path
 * is a file on this device (a picked, transcoded or downloaded video), false a network address.
 */
public class VideoPlayerActivity extends BaseActivity {

    private String path;
    private boolean isSp;
    private VideoView mVideoView;

    @Override
    protected int bindLayout() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initData(Bundle bundle) {
        path = bundle.getString("path");
        isSp = bundle.getBoolean("isSp");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        GuToolBar toolBar = (GuToolBar) contentView.findViewById(R.id.video_player_toolbar);
        toolBar.setCenterTitle("视频");
        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideoView = (VideoView) contentView.findViewById(R.id.video_player_view);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.seekTo(0);
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
        // The callers pass null while the video is still being prepared or downloaded.
        if (path == null) {
            showtoast("视频正在加载，请稍后再试");
            finish();
            return;
        }
        if (isSp) {
            mVideoView.setVideoPath(path);
        } else {
            mVideoView.setVideoURI(Uri.parse(path));
        }
        mVideoView.start();
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }
}
