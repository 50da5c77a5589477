package ui;

import common.BannerAdListener;

/**
 * Banner listener of the download screen: a failed load is only logged.
 */
public class DownloadAdListener extends BannerAdListener {
}
