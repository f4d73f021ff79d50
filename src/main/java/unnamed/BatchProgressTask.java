/*
 * Splits a total into fixed-size steps on a background thread and adds each step's size to the
 * activity's progress, showing the loading state from start to finish. Run it as execute(total,
 * step); a negative step makes every added amount negative.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3044419.BaseActivity;

public final class BatchProgressTask extends AsyncTask<Integer, Integer, Void> {

    private BaseActivity activity;

    public BatchProgressTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Integer... params) {
        // 线程优先级设为最高级别
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        // 总数
        int totalSize = params[0];
        // 调用次数
        int transactions = (totalSize / Math.abs(params[1]))
                + ((totalSize % Math.abs(params[1])) != 0 ? 1 : 0);

        // The loop count is the ceiling of total over the step size, so the step must be nonzero.
        // For example, total 25 with step 10 gives 2 + 1 = 3 updates.
        for (int i = 0; i < transactions; ++i) { // 循环
            publishProgress(params[0], params[1], i + 1);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        BaseActivity.setLoading(activity, false);

        super.onPostExecute(result);
    }


    @Override
    protected final void onProgressUpdate(Integer... values) {

        // 当前调用次数进度
        int transactionIndex = values[2];
        // 总数
        int totalSize = values[0];
        // 具体次数的累积值
        int nowProgressOfPage = Math.abs(values[1]) * transactionIndex;
        // 剩余数量
        int remaining = totalSize - nowProgressOfPage;
        // The last step adds only what is left. With 25 and 10, the third update has remaining -5,
        // so it adds 10 - 5 = 5, and 10 + 10 + 5 = 25.
        int result = 0;
        if (values[1] < 0) {
            result = remaining > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(remaining));
        } else {
            result = remaining > 0 ? values[1] : Math.abs(values[1]) - Math.abs(remaining);
        }
        BaseActivity.addProgress(activity, result);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setLoading(activity, true);
        super.onPreExecute();
    }


}
