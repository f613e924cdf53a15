package com.dralero.jnmdi.mvp.bean;

/**
 * The filtered people search (user/getUserList): the same rows as the recommended people.
 */
public class StrangerBean extends NewFriendsBean {
}
