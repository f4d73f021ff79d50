package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3044419.view.WeShopUserInfoView;

public final class ProgressTask extends AsyncTask<Integer,Integer,Void>
{
	public ProgressTask(WeShopUserInfoView view)
	{
		this.view=view;
	}

	@Override
	protected final Void doInBackground(Integer... params)
	{
		return simulateProgress(params);
	}
	
	 // Publishes one step per 10 ms until the total distance is covered
	 private Void simulateProgress(Integer... procUpdateParams)
	  {
		 // The steps run on this worker thread, at the urgency of an animation.
		 android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		 // Step count is total over step size, rounded up: total 25, step -10 gives 3 steps. A
		 // step of 0 throws ArithmeticException.
		 int til=(int)procUpdateParams[0]/Math.abs(procUpdateParams[1]);
		 if((int)procUpdateParams[0]%Math.abs(procUpdateParams[1])!=0)
		 til++;
		 for(int i=0;i<til;i++)
		 {
		    publishProgress(new Integer[] { procUpdateParams[0], procUpdateParams[1],i+1});
		    try
		    {
		     Thread.sleep(10);
		    }
		    catch (InterruptedException e)
		    {
		     e.printStackTrace();
		    }
		 }

	    return null;
	  }
	 
	  @Override
	  protected final void onProgressUpdate(Integer... procUpdateParams)
	  {
		  // num is the distance covered after this step; the last step sends only the remainder,
		  // keeping the step's sign: total 25, step -10, third step sends -5.
		  int num=Math.abs(procUpdateParams[1])*procUpdateParams[2];
		  if(procUpdateParams[1]<0)
		  {
			  if(procUpdateParams[0]-num>0)
			    WeShopUserInfoView.updateProgress(view,procUpdateParams[1]);
			  else
				WeShopUserInfoView.updateProgress(view,-(Math.abs(procUpdateParams[1])-Math.abs(procUpdateParams[0]-num)));
		  }
		  else
		  {
			  if(procUpdateParams[0]-num>0)
				  WeShopUserInfoView.updateProgress(view,procUpdateParams[1]);
			  else
				WeShopUserInfoView.updateProgress(view,Math.abs(procUpdateParams[1])-Math.abs(procUpdateParams[0]-num));
		  }
	  }

   
   private WeShopUserInfoView view;
}
