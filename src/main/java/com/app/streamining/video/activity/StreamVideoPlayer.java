/*
 * Shows a banner ad and streams one video in an ExoPlayer view. onCreate binds the views, starts
 * the ads and builds the bandwidth meter and data source factory that every player instance
 * reuses. onResume creates a player only when none exists, and either onPause or onStop releases
 * it, depending on the API level. Playback state passes between player instances through
 * playWhenReady, currentWindow and playbackPosition, so initializePlayer relies on releasePlayer
 * having filled those fields, or on their starting values for the first player.
 */
package com.app.streamining.video.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.streamining.video.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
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

    private SimpleExoPlayer player;
    private BandwidthMeter bandwidthMeter;
    private DataSource.Factory mediaSourceFactory;
    private DefaultTrackSelector trackSelector;
    private boolean playWhenReady;
    private int currentWindow;
    private long playbackPosition;
    private String linkUrl = "";
    private Timeline.Window window;


    /**
     * Builds a new player on each call. The adaptive track selector and the data sources share
     * bandwidthMeter, so the chosen track follows the throughput the data sources report. Seeking
     * after prepare resumes where releasePlayer stopped, or at window 0, position 0 for the first
     * player.
     */
    private void initializePlayer(String url) {
        playerView.requestFocus();
        AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(player);
        player.setPlayWhenReady(playWhenReady);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource videoSource = new ExtractorMediaSource(
                Uri.parse(url), mediaSourceFactory, extractorsFactory, null, null);
        player.prepare(videoSource);
        player.seekTo(currentWindow, playbackPosition);
    }

    private void initAds() {
        // Initializes the ads SDK with the app id resource before the first banner request.
        MobileAds.initialize(this, getString(R.string.ad_apps_id));

        loadAd();
    }

    private void loadAd() {
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Loading the same request again after an ad is closed keeps the banner filled.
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
            playWhenReady = player.getPlayWhenReady();
            currentWindow = player.getCurrentWindowIndex();
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;
            trackSelector = null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_video);
        ButterKnife.bind(this);
        initAds();
        // The first player starts as soon as it is ready; later players take the value that
        // releasePlayer saved.
        playWhenReady = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        mediaSourceFactory = new DefaultDataSourceFactory(
                this, Util.getUserAgent(this, "mediaPlayerSample"), (TransferListener) bandwidthMeter);
        window = new Timeline.Window();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release happens here when Util.SDK_INT is at most M, and in onStop otherwise. The two
        // conditions never both hold, so each cycle releases once.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The link extra is read again on every resume; with no extras, linkUrl keeps its previous
        // value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            linkUrl = bundle.getString("link");
        }
        // Above API level M, onPause does not release the player, so a resume that follows only a
        // pause keeps the existing player.
        if (player == null) {
            initializePlayer(linkUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }
}
