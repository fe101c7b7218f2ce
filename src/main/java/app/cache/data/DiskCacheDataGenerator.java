/*
 * Tries the data disk cache for each cache key in order. For each key it builds a DataCacheKey
 * with the request signature and passes it to the disk cache. When a file is found, it tries that
 * file's model loaders until one yields a fetcher whose data class the helper supports. That
 * fetcher starts loading with this object as its callback, and the result is passed to the
 * FetcherCallback tagged as DATA_DISK_CACHE. The key position and loader position are kept in
 * fields, so later calls to startNext continue where the last call stopped.
 */
package app.cache.data;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.pool.GlideTrace;

import java.io.File;
import java.util.List;

class DiskCacheDataGenerator implements DataFetcherGenerator, DataFetcher.DataCallback {
    private final List cacheKeys;
    private final LoadContext helper;
    private final DataFetcherGenerator.FetcherCallback callback;
    /**
     * Starts at -1 so that the first increment in startNext selects key 0.
     */
    private int sourceIdIndex = -1;
    private Key sourceKey;
    private List modelLoaders;
    private int modelLoaderIndex;
    /**
     * This field is volatile because cancel may read it on a different thread from the one running
     * startNext.
     */
    private volatile ModelLoader.LoadData loadData;
    private File cacheFile;

    DiskCacheDataGenerator(LoadContext loadContext, DataFetcherGenerator.FetcherCallback cb) {
        this(loadContext.getCacheKeys(), loadContext, cb);
    }

    DiskCacheDataGenerator(List cacheKeys, LoadContext helper, DataFetcherGenerator.FetcherCallback cb) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        GlideTrace.beginSection("DataCacheGenerator.startNext");
        try {
            while (true) {
                List modelLoaders = this.modelLoaders;
                boolean started = false;
                // Loaders left over for the current file are tried before the loop moves on to
                // another key.
                if (modelLoaders != null && hasNextModelLoader()) {
                    loadData = null;
                    while (!started && hasNextModelLoader()) {
                        loadData = ((ModelLoader) this.modelLoaders.get(modelLoaderIndex++)).buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());

                        if (loadData != null && helper.isDataSupported(loadData.fetcher.getDataClass())) {
                            loadData.fetcher.loadData(helper.getPriority(), this);
                            started = true;
                        }
                    }
                    // If every loader for this file is used up without starting a fetch, this
                    // returns false. A later call then moves to the next key.
                    return started;
                }
                // Example: with two keys where the first has no cached file, the index goes to 0,
                // finds null, then goes to 1. If that second key also has no file, the call
                // returns false.
                if (++sourceIdIndex >= cacheKeys.size()) {
                    return false;
                }
                Key sourceId = (Key) cacheKeys.get(sourceIdIndex);
                DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getSignature());
                File file = helper.getDiskCache().get(originalKey);
                cacheFile = file;
                if (file != null) {
                    sourceKey = sourceId;
                    this.modelLoaders = helper.getModelLoaders(file);
                    modelLoaderIndex = 0;
                }
            }
        } finally {
            // The finally block makes endSection run on every exit, pairing it with beginSection above.
            GlideTrace.endSection();
        }
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onFetchFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public void onDataReady(Object data) {
        // The source key is passed twice, as both the source key and the attempted key.
        callback.onFetchReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public void cancel() {
        // loadData is copied into a local first so that it cannot turn null between the check and
        // the cancel call.
        ModelLoader.LoadData local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }
}
