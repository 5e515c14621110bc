// Stand-in for MovieDetail of the movie-site library com.haobo.btmovieiter (served by no registry).
package com.haobo.btmovieiter;

import java.util.List;

/**
 * A movie's detail page: its info lines as the site writes them ("◎导演 …", "◎简　　介", …) and its
 * download links.
 */
public class MovieDetail {
    private List<String> infos;
    private List<MoviceDownload> downloads;

    public List<String> getInfos() {
        return infos;
    }

    public List<MoviceDownload> getDownloads() {
        return downloads;
    }

    /**
     * One download link: its file name and its magnet address (may be empty when the site gave none).
     */
    public static class MoviceDownload {
        private String name;
        private String downurl;

        public String getName() {
            return name;
        }

        public String getDownurl() {
            return downurl;
        }
    }
}
