/*
 * Defines a step that starts a data fetch with startNext and can be stopped with cancel.
 * FetcherCallback receives the fetched data, a failure, or a reschedule request, each with the
 * source key, the fetcher and the data source.
 */
package app.cache.data;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

interface DataFetcherGenerator {

    boolean startNext();

    void cancel();

    interface FetcherCallback {
        void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource,
                          Key attemptedKey);

        void onFetchFailed(Key sourceKey, Exception e, DataFetcher fetcher,
                           DataSource dataSource);

        void reschedule();
    }
}
