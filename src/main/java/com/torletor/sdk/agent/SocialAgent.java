package com.torletor.sdk.agent;

/**
 * A social platform agent that the social manager keeps and hands out.
 */
public class SocialAgent {
}
