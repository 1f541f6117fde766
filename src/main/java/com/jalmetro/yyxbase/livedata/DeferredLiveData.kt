/*
 * Exposes a Deferred's result as plain LiveData: each time the LiveData becomes active, a
 * Main-dispatcher coroutine awaits it and posts the value, and onInactive cancels that coroutine.
 */
package com.jalmetro.yyxbase.livedata

import android.arch.lifecycle.LiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeferredLiveData<T>(deferred: Deferred<T>) : LiveData<T>() {

    private val deferred: Deferred<T>;
    lateinit var job: Job

    init {
        this.deferred = deferred
    }

    override fun onActive() {
        super.onActive()
        job = GlobalScope.launch(Dispatchers.Main) {
            val start = System.currentTimeMillis()
            try {
                val await = deferred.await()
                postValue(await)
            } catch (e: Throwable) {
                // failures are ignored; no value is posted
            }
            println("Completed in ${System.currentTimeMillis() - start} ms")
        }
    }

    override fun onInactive() {
        super.onInactive()
        // job is set in onActive, which LiveData calls before onInactive, so the lateinit is
        // initialized by the time it is cancelled here.
        job.cancel()
    }
}
