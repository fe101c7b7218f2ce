/*
 * Defines a step that starts a data fetch with startNext and can be stopped with cancel.
 * FetcherCallback receives the fetched data, a failure, or a reschedule request, each with the
 * source key, the fetcher and the data source.
 */
package app.cache.data;

import com.bumptech.glide.load.data.DataFetcher;

interface DataFetcherGenerator {

    boolean startNext();

    void cancel();

    interface FetcherCallback {
        void onFetchReady(p2.f_2 sourceKey, Object data, DataFetcher fetcher, p2.a_2 dataSource,
                          p2.f_2 attemptedKey);

        void onFetchFailed(p2.f_2 sourceKey, Exception e, DataFetcher fetcher,
                           p2.a_2 dataSource);

        void reschedule();
    }
}
