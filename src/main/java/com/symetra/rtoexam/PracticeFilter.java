package com.symetra.rtoexam;

/**
 * Which questions the practice screen shows. The key is what RtoPreferences stores as the last
 * practice filter; titleRes names the filter on screen.
 */
public enum PracticeFilter {
    All(R.string.all), Bookmarked(R.string.bookmarks),
    TrafficSign(R.string.traffic_signs), Question(R.string.questions);

    public int titleRes;

    PracticeFilter(int titleRes) {
        this.titleRes = titleRes;
    }

    public String getKey() {
        return name();
    }
}
