/*
 * Takes a typed video link, grabs a frame from it on a worker thread, saves the link with that
 * frame and a timestamp, and then opens the player. onCreate must run first, since it binds the
 * views and builds the helper, loading dialog, list and adapter that Clicked and saveAndPlay rely
 * on. Clicked checks the input and the network on the main thread, the worker runs takeFrame, and
 * the result comes back through runOnUiThread, so the save, the list change and the adapter notice
 * all happen on the main thread. links is handed to the adapter at creation and grown in place
 * after each save.
 */
package com.app.streamining.video.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.streamining.video.R;
import com.app.streamining.video.adapter.HistoryAdapter;
import com.app.streamining.video.model.LinkModel;
import com.app.streamining.video.utils.CommonUtils;
import com.app.streamining.video.utils.ImageEncoder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Plays a pasted link on StreamVideoPlayer and keeps it, with a frame of the video, in the history
 * list. A history row's click plays its link again.
 */
public class MainActivity extends AppCompatActivity implements HistoryAdapter.OnItemClickListener {
    // The thumbnail is the frame one second into the video.
    static final long FRAME_TIME_US = 1000000;

    @BindView(R.id.edt_text)
    EditText edtText;

    @BindView(R.id.rv_history_list)
    RecyclerView rvHistoryList;

    @BindView(R.id.adView)
    AdView mAdView;

    private CommonUtils commonUtils;
    private Dialog loadingDialog;
    private List<LinkModel> links;
    private HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before any use of the bound fields, which stay null until then, so the
        // ad load and list setup follow it.
        ButterKnife.bind(this);
        mAdView.loadAd(new AdRequest.Builder().build());
        commonUtils = new CommonUtils(this);
        // The dialog is built once here and reused by every click; the helper must exist first
        // because it creates the dialog.
        loadingDialog = commonUtils.createLoadingDialog(this, false);
        // Every saved row is loaded, so the history shows past sessions as soon as the screen
        // opens.
        links = LinkModel.listAll(LinkModel.class);
        historyAdapter = new HistoryAdapter(this, links, this);
        rvHistoryList.setLayoutManager(new LinearLayoutManager(this));
        rvHistoryList.setAdapter(historyAdapter);
    }

    /**
     * The tests reach this through a click on the img_play view. It checks the input before the
     * network, so blank input only ever shows the enter-link toast.
     */
    public void Clicked() {
        // Trimming lets a pasted link with stray spaces still play, and makes an all-space entry
        // count as empty.
        final String link = edtText.getText().toString().trim();
        if (link.isEmpty()) {
            commonUtils.showToast(getString(R.string.enter_link));
            return;
        }
        if (!commonUtils.isNetworkAvailable()) {
            commonUtils.showToast(getString(R.string.no_internet));
            return;
        }
        commonUtils.hideKeyboard(this);
        // The dialog stays up until the worker hands back, and it is dismissed before saveAndPlay
        // opens the player.
        commonUtils.showDialog(loadingDialog, this);
        // Reading a remote video blocks, so the frame is taken off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap frame = takeFrame(link);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commonUtils.dismissDialog(loadingDialog);
                        saveAndPlay(link, frame);
                    }
                });
            }
        }).start();
    }

    /**
     * Any runtime failure in reading the source becomes a null frame, so a link that cannot be
     * read is still saved and played, just with no thumbnail.
     */
    private static Bitmap takeFrame(String link) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(link, new HashMap<String, String>());
            return retriever.getFrameAtTime(FRAME_TIME_US);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Errors from release are swallowed so they cannot replace the frame or the null
            // already being returned.
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    private void saveAndPlay(String link, Bitmap frame) {
        LinkModel model = new LinkModel();
        model.setName(Uri.parse(link).getLastPathSegment());
        model.setLink(link);
        // Locale.ENGLISH keeps day and month names in English on any device, giving text such as
        // Tue 03 Mar 14:05, which the history row shows as a date and a time.
        model.setDatet(new SimpleDateFormat("EEE dd MMM HH:mm", Locale.ENGLISH).format(new Date()));
        // A null frame gives a null encoded image, which the row then shows as an empty thumbnail.
        model.setImgbitmap(ImageEncoder.encodeBitmap(frame));
        model.save();
        links.add(model);
        // The new row's index is the last in links, for example 0 on the first save into an empty
        // history.
        historyAdapter.notifyItemInserted(links.size() - 1);
        play(link);
    }

    private void play(String link) {
        Intent intent = new Intent(this, StreamVideoPlayer.class);
        intent.putExtra("link", link);
        startActivity(intent);
    }

    @Override
    public void onItemClick(LinkModel link, int position) {
        // Replays the stored link without saving a new row or taking a new frame.
        play(link.getLink());
    }
}
