/*
 * Watches the server from a background thread and ends the JVM once the server looks finished.
 * Callers bracket work with incrRefCounter and decrRefCounter. Every five seconds run adds idle
 * time while the counter is zero, or counts quiet ticks while references are held, and every tenth
 * tick it looks up a parent PID, taken from the IOR file path, in the OS process list. When the
 * loop stops, the IOR file is deleted and the JVM exits.
 */
package com.dranetor.data.javaserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

class ActMonitor implements Runnable {
   
    private static final Logger logger = Logger.getLogger(ActMonitor.class);

		Thread m_tThread;

		String m_sName;
		
		int m_refCounter;
		
		long m_lInterval = 10 * 1000;

		String m_sIORFile;
		
		/**
		 * Idle time since the last counter change, and the loop ends once it reaches m_lInterval;
		 * counter calls reset it, idle ticks and terminate raise it.
		 */
		long m_currentSleepTime;
		long incrCallTimes;
		long decrCallTimes;
		
		/**
		 * The thread starts only after every field is set, so run never sees unset values.
		 */
		ActMonitor(String threadName, long checkInterval, String sIORFile) {
			m_sName = threadName;
			m_sIORFile = sIORFile;
			m_tThread = new Thread(this, m_sName);
			m_lInterval = checkInterval;

			m_currentSleepTime = 0;
			m_refCounter= 0;
			
			incrCallTimes = 0;
			decrCallTimes = 0;
			
			m_tThread.start();	
		}
		
		/** Get parent process PID from iorfile path
		 */
		private String getParentPID(String iorfilePath){
			// Takes the last run of digits, e.g. "ior_5678.txt" splits into "" and "5678", giving
			// "5678".
			String[] nums = iorfilePath.split("\\D+");
			if(nums.length > 0){
				return nums[nums.length-1];
			}
			else{
				return "-1"; 
			}
		}
		
		/**
		 * Matches whole digit runs only, so pid 123 does not match a line holding 1234.
		 */
		private boolean isExist(String line, String pid){
			String nums[] = line.split("\\D+");
			for(String num:nums){
				if(num.equals(pid)){
					return true;
				}
			}
			return false;
		}
		/** Check if parent process is running
		 */
		private boolean isParentProcessRunning(String parentPID){
			try{
				String os = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
				Process p = null;
				boolean isWin = false;
				if (os.contains("win")) {
					isWin = true;
					p = Runtime.getRuntime().exec("tasklist.exe");					
				} else {
					p = Runtime.getRuntime().exec("ps -e");
				}
				BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
				String line;
				while((line = input.readLine()) != null){
					String lowerCaseLine = line.toLowerCase();					
					if(isExist(lowerCaseLine, parentPID)){
						// A PID match counts only with one of these names on Windows, or with
						// "boe_" on any OS.
						if(isWin && (lowerCaseLine.contains("crystalras") || lowerCaseLine.contains("crw")
								|| lowerCaseLine.contains("crproc") 
								|| lowerCaseLine.contains("jobserverchild")) ){
							input.close();
							return true;
						}
						if(lowerCaseLine.contains("boe_")){
							input.close();
							return true;
						}
					}
				}
			}catch(Exception err){
				logger.log(Level.FATAL, "[Monitor] " + err.getMessage());
				// A failed check reports the parent as running, so an error does not end the
				// server.
				return true;
			}
			return false;
		}
		
		synchronized public void incrRefCounter() {
			m_refCounter++;
			incrCallTimes++;
			m_currentSleepTime = 0;
		}
	
		synchronized public void decrRefCounter() {
			m_refCounter--;
			decrCallTimes++;
			m_currentSleepTime = 0;
		}
		
		/**
		 * Adds a full interval, so the loop ends at its next condition check.
		 */
		public void terminate(){
		    updateSleepTime(m_lInterval);
		}

		synchronized private void updateSleepTime(long sleep) {
			m_currentSleepTime += sleep;
		}
			
		public void run(){
			try{
				long sleepTime = 5 * 1000;
				m_currentSleepTime = 0;
				
				int sleepTimes = 0;
				long tmpdecrCallTimes = 0, tmpincrCallTimes = 0;
				// Quiet ticks allowed while references are held: 10000 / 5000 = 2 for the default
				// interval, so the loop breaks on the fourth quiet tick, about 20 s.
				long waitTimes = m_lInterval / sleepTime;
				
				// Check if parent process dies
				String parentID = getParentPID(m_sIORFile);
				int checkParentTimes = 0;
				
				while (m_currentSleepTime < m_lInterval) {
					Thread.sleep(sleepTime);				
					
					if(Long.parseLong(parentID) > 0){
						if(++checkParentTimes >= 10){
							//isParentProcessRunning check every 50s
							if(!isParentProcessRunning(parentID)){
								break;
							}
							checkParentTimes = 0;
						}
					}

					if (m_refCounter == 0) {
						updateSleepTime(sleepTime);
					}
					else 
					if (tmpdecrCallTimes != decrCallTimes  || tmpincrCallTimes != incrCallTimes ) {
						// A counter call since the last tick restarts the quiet count and records
						// the new call totals.
						sleepTimes = 0;
						
						//reset the decreament time
						if (tmpdecrCallTimes != decrCallTimes)
							tmpdecrCallTimes = decrCallTimes;
						if (tmpincrCallTimes != incrCallTimes)
							tmpincrCallTimes = incrCallTimes;
					}
					else 
					if (sleepTimes > waitTimes) {
						// have not been active for some minutes
						break;
					}
					else 
						sleepTimes ++;

				}
							
			// clean up stuff and terminate myself
			File file = new File(m_sIORFile);
			file.delete();
			
			String os = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
			// On AIX, halt stops the JVM without running shutdown hooks, while System.exit runs
			// them elsewhere.
			if (os.indexOf("aix") == -1) {
				System.exit(0);
			} else {
				java.lang.Runtime.getRuntime().halt(0);
			}
		}catch (InterruptedException e) {
			logger.log(Level.FATAL, "[Monitor] " + e.getMessage());
		}
	}
}
