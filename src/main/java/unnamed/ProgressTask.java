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
	 private Void simulateProgress(Integer... params)
	  {
		 // The steps run on this worker thread, at the urgency of an animation.
		 android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		 // Step count is total over step size, rounded up: total 25, step -10 gives 3 steps. A
		 // step of 0 throws ArithmeticException.
		 int steps=params[0]/Math.abs(params[1]);
		 if(params[0]%Math.abs(params[1])!=0)
		 steps++;
		 for(int i=0;i<steps;i++)
		 {
		    publishProgress(new Integer[] { params[0], params[1],i+1});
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
	  protected final void onProgressUpdate(Integer... values)
	  {
		  // covered is the distance after this step; the last step sends only the remainder,
		  // keeping the step's sign: total 25, step -10, third step sends -5.
		  int covered=Math.abs(values[1])*values[2];
		  if(values[1]<0)
		  {
			  if(values[0]-covered>0)
			    WeShopUserInfoView.updateProgress(view,values[1]);
			  else
				WeShopUserInfoView.updateProgress(view,-(Math.abs(values[1])-Math.abs(values[0]-covered)));
		  }
		  else
		  {
			  if(values[0]-covered>0)
				  WeShopUserInfoView.updateProgress(view,values[1]);
			  else
				WeShopUserInfoView.updateProgress(view,Math.abs(values[1])-Math.abs(values[0]-covered));
		  }
	  }

   
   private WeShopUserInfoView view;
}
