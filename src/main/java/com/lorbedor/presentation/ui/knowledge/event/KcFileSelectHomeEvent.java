package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;

/**
 * Local files picked for upload from the home screen, with the folder to upload them into.
 */
public class KcFileSelectHomeEvent {
    public ArrayList<String> fileList;
    public Node uploadLocation;
}
