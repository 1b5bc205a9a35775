package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * Description of an infostore object that represents a stream of work/discussion.
 * 
 */
public interface IFollowable
{
	/**
	 * Adds userId as a follower of this stream; the boolean reports whether the call succeeded.
	 */
	boolean follow(int userId) throws SDKException;
	
	/**
	 * Removes userId as a follower; the boolean reports whether the call succeeded.
	 */
	boolean unfollow(int userId) throws SDKException;
	
	/**
	 * Follower user IDs. Being a Set, each user appears at most once.
	 */
	Set<Integer> getFollowers() throws SDKException;
	
	/**
	 * Followers as seen from the given context object.
	 */
	Set<Integer> getFollowers(IInfoObject context) throws SDKException;

	/**
	 * Tells whether this object has a stream of work or discussion to follow at all.
	 */
	boolean hasStreamWorkDiscussion();

}
