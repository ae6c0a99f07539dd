package com.marcinmoskala.videoplayview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int autoplay = 0x7f030035;
    public static final int image = 0x7f0300c2;
    public static final int loadingButton = 0x7f030118;
    public static final int loop = 0x7f03011b;
    public static final int playButton = 0x7f030132;
    public static final int videoUrl = 0x7f0301a1;
  }

  public static final class drawable {
    private drawable() {}

    public static final int videoplayview_defaultplay = 0x7f0700a0;
  }

  public static final class id {
    private id() {}

    public static final int imageView = 0x7f09008d;
    public static final int loadingView = 0x7f0900ba;
    public static final int playView = 0x7f0900db;
    public static final int videoView = 0x7f09017a;
  }

  public static final class layout {
    private layout() {}

    public static final int view_video_play = 0x7f0b005b;
  }

  public static final class styleable {
    private styleable() {}

    public static final int VideoPlayView_autoplay = 0;
    public static final int VideoPlayView_image = 1;
    public static final int VideoPlayView_loadingButton = 2;
    public static final int VideoPlayView_loop = 3;
    public static final int VideoPlayView_playButton = 4;
    public static final int VideoPlayView_videoUrl = 5;
    public static final int[] VideoPlayView = { 0x7f030035, 0x7f0300c2, 0x7f030118, 0x7f03011b, 0x7f030132, 0x7f0301a1 };
  }
}
