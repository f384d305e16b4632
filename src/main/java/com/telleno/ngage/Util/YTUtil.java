/*
 * Pulls a YouTube video id out of a link with one regular expression and cues that video in a
 * player view at time zero, without playing it. A null link, or one with no match, is logged and
 * the player is left untouched.
 */
package com.telleno.ngage.Util;

import android.util.Log;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a YouTube link in a YouTubePlayerView without starting it.
 */
public class YTUtil {

    /**
     * The 11-character video id after "watch?v=" (or "&v="), "youtu.be/", "embed/" or "shorts/".
     */
    private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/|/shorts/)([A-Za-z0-9_-]{11})");

    /**
     * Cues the linked video once the player is ready. The player view initialises itself when it
     * is attached, and a view that is already ready cues at once, so a recycled row shows its new
     * video. A link with no video id leaves the player as it is.
     */
    public static void initializeYouTubePlayer(YouTubePlayerView youTubePlayerView, String videoUrl) {
        Matcher matcher = VIDEO_ID.matcher(videoUrl == null ? "" : videoUrl);
        if (!matcher.find()) {
            Log.e("YTUtil", "No YouTube video id in: " + videoUrl);
            return;
        }
        // find() stops at the first match, so a link containing several id-like segments uses the
        // earliest one.
        String videoId = matcher.group(1);
        youTubePlayerView.getYouTubePlayerWhenReady(youTubePlayer -> youTubePlayer.cueVideo(videoId, 0f));
    }
}
