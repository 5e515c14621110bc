// Stand-in for the MovieInter interface of the movie-site library com.haobo.btmovieiter (served by
// no registry). Calls are blocking; the app makes them off the main thread.
package com.haobo.btmovieiter;

import java.util.List;

public interface MovieInter {
    /**
     * Movies whose name holds key, one page (1-based) at a time.
     */
    List<Movie> searchMovie(String key, int page);

    /**
     * The site's popular movies.
     */
    List<Movie> getFindMovie();

    /**
     * The detail page at detailUrl, or null when there is none.
     */
    MovieDetail getMovieDetail(String detailUrl);
}
