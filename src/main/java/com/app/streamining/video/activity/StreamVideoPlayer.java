package com.app.streamining.video.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.streamining.video.R;
import com.google.android.exoplayer2.d.c_2;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.j.d;
import com.google.android.exoplayer2.j.f;
import com.google.android.exoplayer2.j.j;
import com.google.android.exoplayer2.j.l;
import com.google.android.exoplayer2.j.r;
import com.google.android.exoplayer2.k.v;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.w;
import com.google.android.exoplayer2.x;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Plays the URL passed in the "link" extra. The player is rebuilt in onResume whenever it was
 * released, at the window and position it was released at.
 */
public class StreamVideoPlayer extends AppCompatActivity {
    @BindView(R.id.adView)
    AdView mAdView;

    @BindView(R.id.player_view)
    SimpleExoPlayerView playerView;

    private w player;
    private d bandwidthMeter;
    private f.a mediaSourceFactory;
    private com.google.android.exoplayer2.i.c trackSelector;
    private boolean playWhenReady;
    private int currentWindow;
    private long playbackPosition;
    private String linkUrl = "";
    private x.b window;


    private void initializePlayer(String url) {
        playerView.requestFocus();
        com.google.android.exoplayer2.i.a.a_2 trackSelectionFactory =
                new com.google.android.exoplayer2.i.a.a_2(bandwidthMeter);
        trackSelector = new com.google.android.exoplayer2.i.c(trackSelectionFactory);
        player = g_2.a(this, trackSelector);
        playerView.setPlayer(player);
        player.a(playWhenReady);
        c_2 extractorsFactory = new c_2();
        com.google.android.exoplayer2.g.c videoSource = new com.google.android.exoplayer2.g.c(
                Uri.parse(url), mediaSourceFactory, extractorsFactory, null, null);
        player.a(videoSource);
        player.a(currentWindow, playbackPosition);
    }

    private void initAds() {
        MobileAds.initialize(this, getString(R.string.ad_apps_id));

        loadAd();
    }

    private void loadAd() {
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The same request is reloaded each time an ad is closed, so the banner keeps showing ads.
        mAdView.setAdListener(new AdListener() {


            @Override
            public void onAdClosed() {
                mAdView.loadAd(adRequest);
            }
        });
    }

    private void releasePlayer() {
        if (player != null) {
            // The values read back from the player before it is dropped are what the next
            // initializePlayer passes on. Repeated calls are no-ops once player is null.
            playWhenReady = player.b();
            currentWindow = player.h();
            playbackPosition = player.i();
            player.d();
            player = null;
            trackSelector = null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_video);
        // Runs after setContentView because the bindings search the inflated layout. initAds needs
        // mAdView bound.
        ButterKnife.bind(this);
        initAds();
        // The first start gets true; later values come only from releasePlayer.
        playWhenReady = true;
        bandwidthMeter = new j();
        mediaSourceFactory =
                new l(this, v.a(this, "mediaPlayerSample"), (r) bandwidthMeter);
        window = new x.b();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release happens here when v.a_4 is at most 23, and in onStop otherwise. The two
        // conditions never both hold, so each cycle releases once.
        if (v.a_4 <= 23) {
            releasePlayer();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The extra is read again on every resume. Without extras the previous linkUrl is kept.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            linkUrl = bundle.getString("link");
        }
        // A still-held player is reused, so a player is never created twice.
        if (player == null) {
            initializePlayer(linkUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (v.a_4 > 23) {
            releasePlayer();
        }
    }
}
