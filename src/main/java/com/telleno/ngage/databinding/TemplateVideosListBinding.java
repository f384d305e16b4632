/*
 * Binds template_videos_list, a MaterialCardView root with copy and delete ImageViews and a
 * YouTubePlayerView. inflate builds the tree and hands it to bind, which resolves copyPath,
 * deleteVideo and videoView in that order and returns a binding only after all three are found;
 * otherwise it throws with the name of the first one missing.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class TemplateVideosListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView copyPath;

  @NonNull
  public final ImageView deleteVideo;

  @NonNull
  public final YouTubePlayerView videoView;

  private TemplateVideosListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView copyPath, @NonNull ImageView deleteVideo,
      @NonNull YouTubePlayerView videoView) {
    this.rootView = rootView;
    this.copyPath = copyPath;
    this.deleteVideo = deleteVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.template_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVideosListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it on the view just not found;
    // the first failure ends the search.
    missingId: {
      id = R.id.copyPath;
      ImageView copyPath = ViewBindings.findChildViewById(rootView, id);
      if (copyPath == null) {
        break missingId;
      }

      id = R.id.deleteVideo;
      ImageView deleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The generic lookup is assigned straight to YouTubePlayerView, so a view of another type
      // under this id throws ClassCastException here instead of taking the missing-view path.
      YouTubePlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new TemplateVideosListBinding((MaterialCardView) rootView, copyPath, deleteVideo,
          videoView);
    }
    // getResourceName gives package:type/entry, e.g.
    // "com.telleno.ngage:id/deleteVideo" when deleteVideo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
