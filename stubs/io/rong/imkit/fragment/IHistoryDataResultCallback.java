// Stand-in for io.rong.imkit.fragment.IHistoryDataResultCallback of the RongCloud IMKit 2.x SDK: the result
// of loading data (conversations) for a kit fragment.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
