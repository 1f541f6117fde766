/*
 * Exposes a Deferred's outcome as LiveData of Lcee states: each time an observer makes it active,
 * a Main-dispatcher coroutine posts loading, then empty for a null result, content otherwise, or
 * an error message, and going inactive cancels that coroutine.
 */
package com.jalmetro.yyxbase.livedata

import android.arch.lifecycle.LiveData
import com.teltarel.yyxarch.bean.Lcee
import com.teltarel.yyxarch.http.exception.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeferredLceeLiveData<T>(deferred: Deferred<T?>) : LiveData<Lcee<T?>>() {

    private val deferred: Deferred<T?>;
    lateinit var job: Job

    init {
        this.deferred = deferred
    }

    override fun onActive() {
        super.onActive()
        // Runs again on every activation, and a Deferred that has already finished hands back the
        // same result.
        job = GlobalScope.launch(Dispatchers.Main) {
            val start = System.currentTimeMillis()
            try {
                postValue(Lcee.loading())
                val await = deferred.await()
                if (await == null) {
                    postValue(Lcee.empty())
                } else {
                    postValue(Lcee.content(await))
                }
            } catch (e: CancellationException) {
                // Rethrown so the cancellation from onInactive ends the coroutine without posting
                // an error.
                throw e
            } catch (e: Throwable) {
                postValue(Lcee.error(ApiException.handleException(e).message!!));
            }
            println("Completed in ${System.currentTimeMillis() - start} ms")
        }
    }

    override fun onInactive() {
        super.onInactive()
        job.cancel()
    }
}
